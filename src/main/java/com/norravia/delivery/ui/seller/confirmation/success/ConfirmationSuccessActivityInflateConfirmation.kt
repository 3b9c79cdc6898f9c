package com.norravia.delivery.ui.seller.confirmation.success

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivityConfirmationSuccessBinding

/**
 * A Single Abstract Method for ConfirmationSuccessActivity forwarding.
 * This lambda calls the inflate method of ActivityConfirmationSuccessBinding.
 */
internal object ConfirmationSuccessActivityInflateConfirmation : Function1<LayoutInflater, ActivityConfirmationSuccessBinding> by ActivityConfirmationSuccessBinding::inflate
