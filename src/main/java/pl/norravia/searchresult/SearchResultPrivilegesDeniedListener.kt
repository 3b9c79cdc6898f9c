/*
 * Implements the privileges-denied listener with empty bodies, so both denial callbacks are
 * accepted and ignored.
 */
package pl.norravia.searchresult

import com.norravia.common.permissions.listener.PrivilegesDeniedListener

internal class SearchResultPrivilegesDeniedListener : PrivilegesDeniedListener {
    override fun onPrivilegesDenied(
        allowedPrivileges: List<String>,
        deniedPrivileges: List<String>,
    ) {}

    /**
     * A blocked denial is ignored too, with no state changed.
     */
    override fun onPrivilegesDeniedWithBlock(
        allowedPrivileges: List<String>,
        deniedPrivileges: List<String>,
    ) {}
}
