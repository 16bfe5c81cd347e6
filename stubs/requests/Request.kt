// Stands in for ML Kit's usage log request (built by the copied ML Kit code in
// app/events3/ImageScanContinuation.java); it is never sent here.
package requests

import app.core2.RequestBuilder

class Request(@JvmField val builder: RequestBuilder)
