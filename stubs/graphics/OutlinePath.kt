// Stands in for the R8-renamed Path of Compose UI graphics (androidx.compose.ui.graphics.Path),
// the path that a merged class's measure(path, x, y) takes.
package graphics

typealias OutlinePath = androidx.compose.ui.graphics.Path
