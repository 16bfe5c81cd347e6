// Stands in for the Jetpack Compose runtime class that the app's code names
// app.compose.ComposerRuntime (ComposerImpl, internal in the runtime), and hands on to it.
package app.compose

/** ComposerImpl: the Composer interface (its members' renamed forms are extensions in D0). */
typealias ComposerRuntime = androidx.compose.runtime.Composer
