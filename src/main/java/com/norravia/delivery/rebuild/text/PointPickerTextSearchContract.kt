package com.norravia.delivery.rebuild.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.rebuild.publicApi.PointPickerTextSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint

/**
 * Starts [PointPickerTextSearchActivity] for the params' fulfillment id; the result is the chosen
 * service point, or null when the search was left without one.
 */
internal class PointPickerTextSearchContract : ActivityResultContract<PointPickerTextSearchParams, ServicePoint?>() {

    override fun createIntent(context: Context, input: PointPickerTextSearchParams): Intent =
        Intent(context, PointPickerTextSearchActivity::class.java).apply {
            putExtra(PointPickerTextSearchActivity.ARG_FULFILLMENT_ID, input.fulfillmentId)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ServicePoint? =
        intent?.getParcelableExtra<ServicePoint>(PointPickerTextSearchActivity.ARG_SERVICE_POINT)
            ?.takeIf { resultCode == Activity.RESULT_OK }
}
