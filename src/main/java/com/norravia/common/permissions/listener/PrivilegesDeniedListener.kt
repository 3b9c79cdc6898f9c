package com.norravia.common.permissions.listener

/**
 * Told when the user refuses some of the asked permissions; WithBlock when at least one was
 * refused for good ("don't ask again"), so only the system settings can grant it now.
 */
interface PrivilegesDeniedListener {
    fun onPrivilegesDenied(allowedPrivileges: List<String>, deniedPrivileges: List<String>)

    fun onPrivilegesDeniedWithBlock(allowedPrivileges: List<String>, deniedPrivileges: List<String>)
}
