/*
 * Gives the sheet activity's view-model store for index 0, and its default view-model creation
 * extras for any other index, read fresh on each call.
 */
package dordevik.sheet

import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity

class ActivityLazyValue(
    private val activity: FinancialConnectionsSheetActivity,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
