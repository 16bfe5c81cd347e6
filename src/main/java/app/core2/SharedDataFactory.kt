/*
 * Two functions pass their arguments unchanged to defaultSharedDataList and
 * defaultSharedDataResult and return whatever those produce. A third copies a possibly null
 * CopyOnWriteArrayList into a new one. None of them keeps state, so they can be called in any
 * order.
 */
package app.core2

import app.attachments.SharedResult
import app.forms.FormArguments
import app.forms.FormDefinition
import app.forms.FormFactory
import app.forms.FormMetadata
import app.forms.SharedDataSpec
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The star-projected return type lets callers read elements only as Any?, so they must cast them
 * themselves.
 */
fun buildSharedDataList(
    factory: FormFactory?,
    definition: FormDefinition?,
    metadata: FormMetadata,
    sharedDataSpecs: List<SharedDataSpec>,
    arguments: FormArguments?
): List<*> {
    return defaultSharedDataList(factory, definition, metadata, sharedDataSpecs, arguments)
}

fun buildSharedDataResult(
    factory: FormFactory?,
    definition: FormDefinition?,
    metadata: FormMetadata,
    sharedDataSpecs: List<SharedDataSpec>,
    toastInformationOfMetaMaskNotInstalled: Boolean
): SharedResult {
    return defaultSharedDataResult(
        factory,
        definition,
        metadata,
        sharedDataSpecs,
        toastInformationOfMetaMaskNotInstalled
    )
}

// The element type is never instantiated, so any element present fails the cast
fun copyToCopyOnWriteList(list: CopyOnWriteArrayList<Nothing>?): CopyOnWriteArrayList<Nothing> {
    val copy = ArrayList<Nothing>()
    // A null input adds nothing, so the result is an empty list and never null.
    list?.forEach { copy.add(it) }
    return CopyOnWriteArrayList(copy)
}
