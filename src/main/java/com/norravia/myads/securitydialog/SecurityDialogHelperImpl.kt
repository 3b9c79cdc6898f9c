/*
 * Gates the security dialog on a feature flag, a stored security-page-opened marker and a stored
 * last-shown time. Dismissing stores the current time and opening the page sets the marker, and
 * shouldDisplayDialog reads both back.
 */
package com.norravia.myads.securitydialog

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.myads.utils.TimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SecurityDialogHelperImpl @Inject constructor(
    private val dataStoreManager: SecurityDialogDataStoreManager,
    private val experimentHelper: ExperimentHelper,
    private val timeProvider: TimeProvider
) : SecurityDialogHelper {

    override suspend fun onDialogDismissed() {
        val lastShown = timeProvider.now()
        dataStoreManager.saveLastShown(lastShown)
    }

    override suspend fun onSecurityPageOpened() {
        dataStoreManager.saveOpenedSecurityPage()
    }

    override suspend fun shouldDisplayDialog(): Boolean {
        val isFFEnabled = experimentHelper.isFeatureFlagEnabled(FF_SECURITY_DIALOG)
        if (!isFFEnabled) return false

        val securityPageOpened = dataStoreManager.openedSecurityPage()
        val lastShown = dataStoreManager.lastShown()

        // The comparison is strict: seven days is 604,800,000 ms, so a gap of exactly that length
        // still returns false. A stored page-opened marker suppresses the dialog however much time
        // has passed.
        return !securityPageOpened && timeProvider.now() - lastShown > TimeUnit.DAYS.toMillis(
            FREQUENCY_DAYS
        )
    }

    companion object {
        private const val FF_SECURITY_DIALOG = "OESX-1675"
        private const val FREQUENCY_DAYS = 7L
    }
}
