/*
 * Activity result contract that opens CityPickerActivity with a fulfillment id and reads back the
 * chosen City.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.sectionflow.api.models.response.City

internal class CitySearchContract: ActivityResultContract<String, City?>() {

    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context, CityPickerActivity::class.java)
        intent.putExtra("arg_fulfillment_id", input)

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): City? {
        // Returns null when no intent comes back or the result code is not RESULT_OK, so a
        // cancelled pick gives null even if an extra is present.
        return intent?.run { getParcelableExtra<City>(CityPickerActivity.ARG_CITY).takeIf { resultCode == RESULT_OK } }
    }
}
