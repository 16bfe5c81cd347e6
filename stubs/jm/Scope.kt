// Stands in for the R8-renamed surface of Koin's org.koin.core.scope (renamed to package jm) and
// hands on to it.
package jm

/** org.koin.core.scope.Scope. */
typealias a_2 = org.koin.core.scope.Scope
