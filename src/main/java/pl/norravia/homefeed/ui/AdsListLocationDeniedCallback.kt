/*
 * Callback that ignores the given privilege list and only notifies the fragment's privilege
 * listener of denial.
 */
package pl.norravia.homefeed.ui

internal class AdsListLocationDeniedCallback(private val fragment: HomeAdListFragment) :
    Function1<List<String>, Unit> {
    override fun invoke(privileges: List<String>) {
        fragment.privilegeCallbackListener?.onPrivilegeDenied()
    }
}
