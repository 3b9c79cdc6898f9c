/*
 * Opens the data-collection intro screen through an implicit action limited to this app's package
 * and reads back the declaration outcome. Params travel as extras, and the result is read from the
 * keys that DataCollectionResultParams writes.
 */
package com.norravia.useraccounts.datacollection

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object DataCollectionContract :
    ActivityResultContract<DataCollectionContract.Params, DataCollectionContract.Result>() {

    data class Params(val required: Boolean, val entryPointName: String)
    data class Result(val declarationSuccess: Boolean, val adPostingAllowed: Boolean)

    override fun createIntent(context: Context, input: Params): Intent =
        Intent("com.norravia.useraccounts.ui.IntroActivity.open")
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .putExtra("com.norravia.useraccounts.REQUIRED", input.required)
            .putExtra(
                "com.norravia.useraccounts.ENTRY_POINT_NAME",
                input.entryPointName
            )

    /**
     * resultCode is ignored. A null intent, or one without these extras such as a skip result,
     * yields declarationSuccess false and adPostingAllowed true.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result(
            intent?.getBooleanExtra(DataCollectionResultParams.PARAM_DECLARATION_SUCCESS, false)
                ?: false,
            intent?.getBooleanExtra(DataCollectionResultParams.PARAM_AD_POSTING_ALLOWED, true)
                ?: true
        )
    }
}
