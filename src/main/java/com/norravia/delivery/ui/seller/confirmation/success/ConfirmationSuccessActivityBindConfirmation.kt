package com.norravia.delivery.ui.seller.confirmation.success

import com.norravia.delivery.databinding.ActivityConfirmationSuccessBinding

/**
 * A Single Abstract Method for ConfirmationSuccessActivity binding.
 * This lambda gives callbacks for data-binding's action
 */
internal class ConfirmationSuccessActivityBindConfirmation(private val activity: ConfirmationSuccessActivity) : Function1<ActivityConfirmationSuccessBinding, Unit> {
    /**
     * Same wiring as the other success binding, but for ActivityConfirmationSuccessBinding; both
     * layouts route their confirm action to onConfirm.
     */
    override fun invoke(p1: ActivityConfirmationSuccessBinding): Unit = bindConfirmAction(p1)
    private fun bindConfirmAction(binding: ActivityConfirmationSuccessBinding) = binding.setOnConfirm(activity::onConfirm)
}
