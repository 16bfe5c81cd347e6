/*
 * Implements ApplicationConfig and keeps the constructor's store as a public property.
 */
package app.config2

import A2.j

class ApplicationConfigRepository(
    val applicationConfigDataStore: j
) : ApplicationConfig
