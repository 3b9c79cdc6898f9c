/*
 * Function wrapper that forwards each SingleOperatorException to the activity's
 * handleOneOperatorLoadingFailException.
 */
package com.norravia.delivery.ui.point

class HandleOperatorErrorReference(
    private val activity: PointPickerActivity
) : (SingleOperatorException) -> Unit {
    override operator fun invoke(exception: SingleOperatorException) =
        activity.handleOneOperatorLoadingFailException(exception)
}
