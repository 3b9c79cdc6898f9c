/*
 * Launches the filtering screen with the current parameter map under FILTER_PARAMS and reads the
 * edited map back from the same key. The result is null when the intent is missing, the result
 * code is not RESULT_OK, or the extra is not a Map.
 */
package com.norravia.listing.filters

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.norravia.common.parameter.ApiParameterField

object AdsFilteringActivityContract : ActivityResultContract<HashMap<String, ApiParameterField>?, Map<String, ApiParameterField>?>() {

    const val FILTER_PARAMS = "PARAMS"

    override fun createIntent(context: Context, input: HashMap<String, ApiParameterField>?) =
        Intent(context, AdsFilteringActivity::class.java).apply {
            putExtra(FILTER_PARAMS, input)
        }

    /**
     * The as? cast covers the whole if expression, so a non-map extra yields null instead of
     * throwing; map contents are not checked, hence the unchecked suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, ApiParameterField>? = if (intent == null) {
        null
    } else if (resultCode == Activity.RESULT_OK) {
        intent.getSerializableExtra(FILTER_PARAMS)
    } else {
        null
    } as? Map<String, ApiParameterField>
}
