package com.norravia.delivery.ui.seller.optin

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivityDeliveryOptInBinding

/**
 * A Single Abstract Method for Delivery Opt-In screen inflation.
 * This lambda calls the inflate method of ActivityDeliveryOptInBinding.
 */
internal object DeliveryOptInActivityInflate : Function1<LayoutInflater, ActivityDeliveryOptInBinding> by ActivityDeliveryOptInBinding::inflate
