/*
 * Connects callers to CityPickerActivity: the String input travels as the arg_fulfillment_id
 * extra, and the chosen City comes back in the ARG_CITY extra.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.sectionflow.api.models.response.City

internal class CitySearchContract : ActivityResultContract<String, City?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, CityPickerActivity::class.java).apply {
            putExtra("arg_fulfillment_id", input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): City? {
        // Yields null when no Intent returned, the extra is absent, or the code is not RESULT_OK;
        // for example, a back press gives RESULT_CANCELED and so null.
        return if (intent != null) {
            intent.getParcelableExtra<City>(CityPickerActivity.ARG_CITY)
                ?.takeIf { resultCode == Activity.RESULT_OK }
        } else null
    }

}
