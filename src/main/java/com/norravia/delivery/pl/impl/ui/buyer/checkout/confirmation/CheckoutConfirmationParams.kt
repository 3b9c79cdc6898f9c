/*
 * Bundles what the checkout confirmation step receives into one Parcelable object, so it can be
 * written into a Bundle or Intent. It holds the buyer and delivery details, the payment choice,
 * fees, the invoice and the loyalty-program state.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import android.os.Parcelable
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceType
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.PointsFromTransaction
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckoutConfirmationParams(
    val userId: String,
    val address: Address,
    val servicePoint: ServicePoint,
    val baseAd: AdData,
    val paymentMethod: PaymentMethod,
    val selectedOperator: String,
    val canUserSaveData: Boolean,
    val invoice: OfferV3.Invoice? = null,
    val serviceFee: ServiceFee?,
    val buyerDelivery: String?,
    val availableProviders: String,
    val selectedDonationUkraineValue: OrderPriceType? = null,
    val canAccessLoyaltyHub: Boolean = false,
    val pointsFromTransaction: PointsFromTransaction? = null,
    val loyaltyHubOptInStatus: OptInStatus? = null,
    val adPriceIneligibleLoyaltyDvariantThreshold: Boolean = false,
    val monthlyTokenCapReachedLoyalty: Boolean = false,
    val variantDtokensEarnedLoyalty: Boolean = false,
    val variantDtokensNotEarnedLoyalty: Boolean = false,
    val variantEtokensEarnedLoyalty: Boolean = false,
    ) : Parcelable
