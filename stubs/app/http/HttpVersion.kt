// Stands in for OkHttp's names that the app's copy of its status-line parser puts in app.http, and
// hands on to OkHttp.
package app.http

/** The protocol of a status line (HTTP_1_0, HTTP_1_1). */
typealias HttpVersion = okhttp3.Protocol
