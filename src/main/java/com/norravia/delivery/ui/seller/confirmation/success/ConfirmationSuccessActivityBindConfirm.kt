package com.norravia.delivery.ui.seller.confirmation.success

import com.norravia.delivery.databinding.ActivitySuccessConfirmationBinding

/**
 * A Single Abstract Method for ConfirmationSuccessActivity binding.
 * This lambda gives callbacks for data-binding's action
 */
internal class ConfirmationSuccessActivityBindConfirm(private val activity: ConfirmationSuccessActivity) : Function1<ActivitySuccessConfirmationBinding, Unit> {
    /**
     * The binding's confirm action is bound to the activity's onConfirm method reference, so each
     * click calls the current activity instance.
     */
    override fun invoke(p1: ActivitySuccessConfirmationBinding): Unit = bindConfirmAction(p1)
    /**
     * Holding the activity here keeps it reachable for as long as the binding keeps this callback.
     */
    private fun bindConfirmAction(binding: ActivitySuccessConfirmationBinding) = binding.setOnConfirm(activity::onConfirm)
}
