/*
 * Exposes ActivityCheckoutBinding.inflate as a function object that maps a LayoutInflater to the
 * checkout binding.
 */
package com.norravia.delivery.ui.buyer.checkout

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivityCheckoutBinding

internal object BindingInflater : (LayoutInflater) -> ActivityCheckoutBinding by ActivityCheckoutBinding::inflate
