/*
 * Launches PointPickerTextSearchActivity with a fulfillment id string and turns its result into a
 * ServicePointUnified or null.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.pointpicker.pub.ServicePointUnified

class PointPickerTextSearchContract : ActivityResultContract<String, ServicePointUnified?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, PointPickerTextSearchActivity::class.java).apply {
            putExtra("arg_fulfillment_id", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ServicePointUnified? {
        // Yields null if the intent or extra is absent, or if resultCode is anything but
        // RESULT_OK.
        return intent?.getParcelableExtra<ServicePointUnified>(PointPickerTextSearchActivity.ARG_SERVICE_POINT)?.takeIf {
            resultCode == Activity.RESULT_OK
        }
    }
}
