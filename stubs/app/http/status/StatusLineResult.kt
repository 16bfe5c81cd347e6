// Stands in for OkHttp's parsed status line, as the app's copy of its parser names it, and hands
// on to OkHttp.
package app.http.status

/** StatusLine(protocol, code, message). */
typealias StatusLineResult = okhttp3.internal.http.StatusLine
