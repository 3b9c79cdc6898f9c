package com.norravia.blockreport

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the report-user screen for a user met through an ad; true when that screen ends with an error. */
object ReportUserActivityContract : ActivityResultContract<ReportUserActivityContract.Params, Boolean>() {

    data class Params(
        val adId: String,
        val sellerId: String? = null,
        val showBlockUser: Boolean = false,
        val isFromRating: Boolean = false,
    )

    override fun createIntent(context: Context, input: Params): Intent =
        Intent("com.norravia.blockreport.impl.report.ReportUserActivity.open").setPackage(context.packageName)
            .putExtra("adId", input.adId)
            .putExtra("sellerId", input.sellerId)
            .putExtra("showBlockUser", input.showBlockUser)
            .putExtra("isFromRating", input.isFromRating)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED
}
