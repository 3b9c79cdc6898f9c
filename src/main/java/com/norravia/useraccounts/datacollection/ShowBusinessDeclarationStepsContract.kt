/*
 * Opens the business declaration steps screen at a chosen step. It passes the step and the
 * optional country name and tax ID as extras under the shared key constants, and it reports true
 * only when that screen finishes with RESULT_OK.
 */
package com.norravia.useraccounts.datacollection

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object ShowBusinessDeclarationStepsContract :
    ActivityResultContract<ShowBusinessDeclarationStepsContract.Params, Boolean>() {
    data class Params(
        val step: BusinessDeclarationStep,
        val countryName: String? = null,
        val taxId: String? = null
    )

    override fun createIntent(
        context: Context,
        input: Params
    ): Intent {
        return Intent("com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsActivity.open")
            .setPackage(context.packageName)
            .putExtra(PARAMS_DECLARATION_STEP, input.step)
            .putExtra(PARAMS_COUNTRY_NAME, input.countryName)
            .putExtra(PARAMS_TAX_ID, input.taxId)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
