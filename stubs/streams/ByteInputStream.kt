// Stands in for the R8-renamed java.io.InputStream that Guava's ByteStreams reads from.
package streams

typealias ByteInputStream = java.io.InputStream
