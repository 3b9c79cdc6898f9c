package com.norravia.delivery.pointpicker.ui

/**
 * One-off events of the service point picker.
 */
internal sealed class ServicePointPickerEvent {
    /** Emitted when the delivery operator fails to load. */
    object OperatorLoadingError : ServicePointPickerEvent()
}
