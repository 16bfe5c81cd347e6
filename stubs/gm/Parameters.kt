// Stands in for the R8-renamed surface of Koin's org.koin.core.parameter (renamed to package gm)
// and hands on to it.
package gm

/** org.koin.core.parameter.ParametersHolder. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
