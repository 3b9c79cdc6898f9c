/*
 * Fills an ActivityErrorBinding with the title, description, button text and icon resources read
 * from the ErrorActivity, and wires its confirm handler back to that same activity.
 */
package com.norravia.delivery.pl.impl.ui.error

import com.norravia.delivery.pl.impl.databinding.ActivityErrorBinding

internal class ErrorBindingSetup(private val activity: ErrorActivity) : (ActivityErrorBinding) -> Unit {
    fun setUpBinding(binding: ActivityErrorBinding) {
        binding.title = activity.titleRes
        binding.description = activity.descriptionRes
        binding.buttonText = activity.buttonTextRes
        binding.icon = activity.iconRes
        binding.onConfirm = ConfirmClickAction(activity)
    }

    override fun invoke(binding: ActivityErrorBinding) {
        setUpBinding(binding)
    }
}
