// Stands in for the R8-renamed surface of Koin's Java API (org.koin.java, renamed to package nm)
// and hands on to it.
package nm

/** org.koin.java.KoinJavaComponent (inject/get by Class). */
typealias b_2 = org.koin.java.KoinJavaComponent
