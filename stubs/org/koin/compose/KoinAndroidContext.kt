// Stands in for Koin Compose's KoinAndroidContext, which Koin 4.2 (the version the build uses) no
// longer has: it hands the Koin instance that the application started to the composition.
package org.koin.compose

import androidx.compose.runtime.Composable

/** Provides the started Koin instance to [content]. */
@Suppress("DEPRECATION")
@Composable
fun KoinAndroidContext(content: @Composable () -> Unit) {
    KoinContext(content = content)
}
