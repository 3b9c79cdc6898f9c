/*
 * Entry point that other modules reach through PointPickerProvider. It hands out either a result
 * contract for launching the picker as its own activity or a fragment built from the given params
 * for embedding. Each call creates a new instance, and no state is kept between calls.
 */
package com.norravia.delivery.pointpicker

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.ui.PointPickerFragment
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ServicePointProviderImpl @Inject constructor() : PointPickerProvider {

    override fun getPointPickerContract(): ActivityResultContract<ServicePointParams, ServicePointUnified?> {
        return ServicePointContract()
    }

    override fun getPointPickerFragment(servicePointParams: ServicePointParams): Fragment {
        return PointPickerFragment.newInstance(servicePointParams)
    }
}
