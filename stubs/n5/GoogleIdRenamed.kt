// Stands in for the renamed surface of Google sign-in's ID-token library
// (com.google.android.libraries.identity.googleid) in package n5 and hands on to the stand-in
// there. Only what the app's own code calls: the request option built with no arguments.
package n5

typealias a_2 = com.google.android.libraries.identity.googleid.GetGoogleIdOption
