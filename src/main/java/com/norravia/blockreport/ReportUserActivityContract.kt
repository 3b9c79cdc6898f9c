package com.norravia.blockreport

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the report-user screen for a user met through an ad; true when that screen ends with an error. */
object ReportUserActivityContract : ActivityResultContract<ReportUserActivityContract.Params, Boolean>() {

    /**
     * [sellerId] is the reported user (in a conversation, its respondent); [isBuyer] whether the reporting user is the
     * buyer (always, from a rating); [blocked] whether the reported user is blocked already, when no blocking is offered.
     */
    data class Params(
        val adId: String,
        val conversationId: String? = null,
        val sellerId: String? = null,
        val isBuyer: Boolean = false,
        val blocked: Boolean = false,
        val showBlockUser: Boolean = !blocked,
        val isFromRating: Boolean = false,
    )

    override fun createIntent(context: Context, input: Params): Intent =
        Intent("com.norravia.blockreport.impl.report.ReportUserActivity.open").setPackage(context.packageName)
            .putExtra("ad_id", input.adId)
            .putExtra("conversation_id", input.conversationId)
            .putExtra("respondent_id", input.sellerId)
            .putExtra("is_buyer", input.isBuyer || input.isFromRating)
            .putExtra("is_user_blocked", !input.showBlockUser)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED
}
