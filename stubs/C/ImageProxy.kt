// Stands in for the R8-renamed CameraX surface that the app's code calls (package `C`) and hands on
// to the CameraX stand-in in androidx.camera.core.
package C

typealias p0_2 = androidx.camera.core.ImageProxy
