/*
 * Declares an abstract type with activity and priority properties, plus a static mapping from a
 * save request, a limited-use flag and the customer's choice to a SaveMode. A ReuseRequest with a
 * RequestReuse choice gives ALWAYS whatever the flag. In the remaining cases, the flag decides
 * between LIMITED and UNSPECIFIED.
 */
package app.core2

import app.descriptors.DefaultRequest
import app.descriptors.ModeRequest
import app.descriptors.ReuseRequest
import app.descriptors.SaveRequest
import app.parcelable.SaveMode
import app.saving.UserSaveRequest

abstract class SaveModeResolver {
  abstract val isActive: Boolean
  abstract val priority: Int

  companion object {

    @JvmStatic
    fun resolveSaveMode(
      request: SaveRequest,
      canUseLimited: Boolean,
      customerRequestedSave: UserSaveRequest,
    ): SaveMode = when (canUseLimited) {
      // With canUseLimited set, a ModeRequest keeps its own mode or falls back to LIMITED when
      // that mode is null. A ReuseRequest without a reuse choice also gets LIMITED.
      true -> when (request) {
        is DefaultRequest -> SaveMode.UNSPECIFIED
        is ModeRequest -> request.mode ?: SaveMode.LIMITED
        is ReuseRequest
          -> {
            when (customerRequestedSave) {
              UserSaveRequest.RequestReuse -> SaveMode.ALWAYS
              else -> SaveMode.LIMITED
            }
          }
      }
      else -> when (request) {
        is DefaultRequest -> SaveMode.UNSPECIFIED
        is ModeRequest -> SaveMode.UNSPECIFIED
        is ReuseRequest
          -> {
            // Without canUseLimited, a ModeRequest's own mode is ignored. Only an explicit reuse
            // choice produces anything other than UNSPECIFIED.
            when (customerRequestedSave) {
              UserSaveRequest.RequestReuse -> SaveMode.ALWAYS
              else -> SaveMode.UNSPECIFIED
            }
          }
      }
    }
  }
}
