package pl.velvolin.features.safedeal.ui.view

import android.content.Context
import pl.tablica.R
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType

/**
 * The deal's legal note as HTML, for one side of it: who carries the parcel, how the money moves, the service fee from
 * payment scheme 3, the welcome campaign's terms when [showWelcomeCampaignLegal], and the promo banner's legal link.
 */
fun getLegalDetails(
    context: Context,
    shippingMethod: Transaction.ShippingMethod?,
    userType: UserType,
    promoLegal: Banner.Legal?,
    paymentSchemeVersion: Int,
    showWelcomeCampaignLegal: Boolean,
): String {
    val carrier = shippingMethod?.label?.let { context.getString(it) } ?: ""
    val parts = mutableListOf(context.getString(R.string.delivery_legal_info_carrier, carrier))
    parts += context.getString(
        if (userType == UserType.SELLER) R.string.delivery_legal_info_seller else R.string.delivery_legal_info_buyer,
    )
    if (paymentSchemeVersion >= Transaction.PAYMENT_SCHEME_VERSION_3) {
        parts += context.getString(R.string.delivery_legal_info_service_fee)
    }
    if (showWelcomeCampaignLegal) parts += context.getString(R.string.delivery_welcome_campaign_legal)
    return parts.joinToString(" ") + (promoLegal?.legalContentHtml ?: "")
}
