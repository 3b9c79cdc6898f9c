/*
 * Bundles what an ad page's delivery view needs: lifecycle and view-model owners, the ad with its
 * location, seller and price fields, and the tracking and checkout callbacks.
 */
package com.norravia.delivery.ad

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.norravia.common.data.openapi.Ad

/**
 * isUserDifferentThanSeller is a function, so each call can give a fresh answer.
 */
class AdDeliveryViewParams(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val ad: Ad,
    val isUserDifferentThanSeller: () -> IsUserDifferentThanSeller,
    val trackEvent: (eventId: String) -> Unit,
    val trackCheckoutEvent: (eventId: String, originalParams: Map<String, Any?>) -> Unit,
    val setCheckoutNextStep: (checkoutNextStep: () -> Unit) -> Unit,
    val cityId: String?,
    val city: String?,
    val regionId: String?,
    val region: String?,
    val isBusiness: Boolean,
    val categoryId: String?,
    val sellerId: String,
    val adPrice: String,
)
