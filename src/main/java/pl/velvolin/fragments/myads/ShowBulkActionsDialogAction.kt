/*
 * No-argument callback that opens the fragment's bulk-actions dialog when invoked.
 */
package pl.velvolin.fragments.myads

internal class ShowBulkActionsDialogAction(
    private val fragment: MyAdsListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showBulkActionsDialog()
    }
}
