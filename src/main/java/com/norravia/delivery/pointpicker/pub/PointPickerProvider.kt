package com.norravia.delivery.pointpicker.pub

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/**
 * Opens the point picker, as a screen of its own (the contract) or embedded (the fragment).
 */
interface PointPickerProvider {
    fun getPointPickerContract(): ActivityResultContract<ServicePointParams, ServicePointUnified?>

    fun getPointPickerFragment(servicePointParams: ServicePointParams): Fragment
}

/**
 * Told by an embedded picker what the user did.
 */
interface PointPickerListener {
    fun pointPickerUpdateListener(servicePointUnified: ServicePointUnified)

    fun pointPickerModeChangedListener(mode: String) {}

    /** Addresses the host fills in itself (e.g. from a form); the picker focuses on each one. */
    val completeAddressProvider: Flow<FocusAddressDTO?>?
        get() = null
}
