/*
 * Injectable helper that builds intents to leave the apply form, either for the candidate profile
 * dashboard or for a web URL, and holds no state.
 */
package com.syletia.jobs.applyform.impl.applyform.utils.routing

import android.content.Context
import android.content.Intent
import com.norravia.actions.Actions
import com.norravia.common.util.IntentOpenHelper
import javax.inject.Inject

class ExternalRouting @Inject constructor() {
    fun getOpenCPDashboardActivity(context: Context): Intent =
        Actions.candidateProfileDashboardOpen(context)

    fun getOpenWebBrowserIntent(url: String): Intent =
        IntentOpenHelper.generateShowWebIntent(url)
}
