/*
 * Reacts to a reason choice, which may be null, by updating the return hint's visibility and then
 * revalidating the form.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryRejectionFormBinding
import com.norravia.delivery.pl.impl.domain.models.safedeal.report.DeliveryRejectionReason

internal class ReasonSelectedAction(
    private val activity: DeliveryRejectionFormActivity,
    private val binding: ActivityDeliveryRejectionFormBinding,
) : (DeliveryRejectionReason?) -> Unit {
    override fun invoke(reason: DeliveryRejectionReason?) {
        activity.viewModel.setReturnMightNeededHintVisibility(reason)
        // The message field's current text is read here, so validation checks both inputs rather
        // than only the new reason.
        activity.viewModel.validateForm(
            binding.edtMessage.text.toString(),
            reason,
        )
    }
}
