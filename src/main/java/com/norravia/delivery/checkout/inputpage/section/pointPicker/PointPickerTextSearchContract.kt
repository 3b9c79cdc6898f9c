/*
 * Launches the text search activity with a fulfillment id and turns its reply into the selected
 * ServicePointUnified, or null.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.pointpicker.pub.ServicePointUnified

class PointPickerTextSearchContract : ActivityResultContract<String, ServicePointUnified?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, PointPickerTextSearchActivity::class.java).apply {
            // This key must match the one the launched activity reads its fulfillment id from.
            putExtra("arg_fulfillment_id", input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ServicePointUnified? {
        val pickupPointResult =
            intent?.getParcelableExtra<ServicePointUnified?>("arg_service_point")
        // Returns null unless the activity returned RESULT_OK with an "arg_service_point" extra,
        // so a cancelled result yields null even if the extra is present.
        return pickupPointResult?.takeIf {
            resultCode == RESULT_OK
        }
    }
}
