/*
 * Starts PointPickerActivity with the geo-search params as an intent extra and reads back a
 * ServicePoint. The result is read only from the RESULT_SERVICE_POINT extra. A non-OK result code,
 * a null intent or a missing extra each give null.
 */
package com.norravia.delivery.rebuild.publicApi

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.rebuild.geolocation.PointPickerActivity

class PointPickerContract : ActivityResultContract<PointPickerGeoSearchParams, ServicePoint?>() {
    companion object {
        const val RESULT_SERVICE_POINT = "result_service_point"
    }

    override fun createIntent(context: Context, input: PointPickerGeoSearchParams): Intent =
        Intent(context, PointPickerActivity::class.java).apply {
            putExtra("arg_point_picker_params", input)
        }

    /**
     * For example, RESULT_CANCELED fails takeIf and returns null before the intent is read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ServicePoint? =
        resultCode.takeIf { it == Activity.RESULT_OK }
            ?.run { intent }
            ?.getParcelableExtra<ServicePoint>(RESULT_SERVICE_POINT)
}
