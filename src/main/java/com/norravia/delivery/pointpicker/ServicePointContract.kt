/*
 * Activity result contract that launches ServicePointPickerActivity with the caller's
 * ServicePointParams and turns its reply into the chosen ServicePointUnified. The activity result
 * API calls createIntent on launch and parseResult on return.
 */
package com.norravia.delivery.pointpicker

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity

@StabilityInferred(parameters = 1)
class ServicePointContract : ActivityResultContract<ServicePointParams, ServicePointUnified?>(){
    override fun createIntent(context: Context, input: ServicePointParams): Intent {
        val intent = Intent(context, ServicePointPickerActivity::class.java)
        // The params travel as an extra under this key, so the launched activity has to read the
        // same key.
        intent.putExtra("service_point_params", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ServicePointUnified? {
        val servicePointParams = intent?.getParcelableExtra<ServicePointUnified>(
            "point_service_data_key"
        )
        // A cancelled result and a missing extra both yield null, so callers cannot tell them
        // apart.
        return if (resultCode == RESULT_OK && servicePointParams != null) servicePointParams else null
    }
}
