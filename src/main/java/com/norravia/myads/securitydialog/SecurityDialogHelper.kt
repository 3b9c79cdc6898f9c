/*
 * Contract for deciding when the security dialog shows and recording user actions.
 */
package com.norravia.myads.securitydialog

interface SecurityDialogHelper {
    suspend fun shouldDisplayDialog(): Boolean
    suspend fun onDialogDismissed()
    suspend fun onSecurityPageOpened()
}
