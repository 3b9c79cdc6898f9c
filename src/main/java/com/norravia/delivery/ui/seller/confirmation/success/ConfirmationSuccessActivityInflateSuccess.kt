package com.norravia.delivery.ui.seller.confirmation.success

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivitySuccessConfirmationBinding

/**
 * A Single Abstract Method for ConfirmationSuccessActivity forwarding.
 * This lambda calls the inflate method of ActivitySuccessConfirmationBinding.
 */
internal object ConfirmationSuccessActivityInflateSuccess : Function1<LayoutInflater, ActivitySuccessConfirmationBinding> by ActivitySuccessConfirmationBinding::inflate
