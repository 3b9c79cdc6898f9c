/*
 * Data binding adapters that turn a transaction's shipping method into matching texts and logos on
 * TextViews and ImageViews, plus a circular avatar loader. Most adapters take a nullable value
 * from the layout, return null without touching the view when that value is null, and otherwise
 * pick a resource through an exhaustive when over Transaction.ShippingMethod. In almost every
 * mapping the methods fall into the same four groups, with UNKNOWN yielding no string. logoIcon is
 * shared by every adapter that shows a logo, and setDeliveryTrackingInstructions chooses between
 * the two private tracking lookups by role.
 */
package pl.velvolin.features.safedeal.ui.view

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norravia.databinding.setHtmlText
import com.norravia.datetime.dateFormatters
import com.norravia.datetime.getSystemZone
import com.norravia.ui.R
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.extension.setDrawableAtEnd
import pl.velvolin.features.safedeal.extension.setDrawableAtStart

/**
 * The arguments are left, top, right and bottom, so the drawable always goes on the left edge, and
 * any other compound drawables on the view are removed. Passing 0 clears all four.
 */
@BindingAdapter("drawableStart")
fun TextView.bindDrawableStart(@DrawableRes drawableStartRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableStartRes, 0, 0, 0)
}

/**
 * Buyer-side tracking text. Returning null for UNKNOWN makes the caller skip setText, so the view
 * keeps whatever it showed before. The when is an expression without else, so a new enum constant
 * will not compile until it is mapped here and in each similar mapping below.
 */
private fun getBuyerTrackingInstruction(shippingMethod: Transaction.ShippingMethod): Int? {
    return when (shippingMethod) {
        Transaction.ShippingMethod.NOVAPOSHTA,
        Transaction.ShippingMethod.NPCOURIER,
        Transaction.ShippingMethod.NP_GLOBAL,
        Transaction.ShippingMethod.NP_COD,
        Transaction.ShippingMethod.NP_POSHTOMAT -> R.string.delivery_details_tracking_instructions
        Transaction.ShippingMethod.MEEST,
        Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_details_tracking_instructions_meest
        Transaction.ShippingMethod.JUSTIN -> R.string.delivery_details_tracking_instructions_justin
        Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_details_tracking_instructions_ukr_poshta
        Transaction.ShippingMethod.UNKNOWN -> null
    }
}

/**
 * UNKNOWN maps to a transparent colour resource instead of null, so every logo adapter always gets
 * a non-null id to set. For UNKNOWN they show nothing visible rather than skipping the call.
 */
@get:DrawableRes
val Transaction.ShippingMethod.logoIcon: Int
    get() = when (this) {
        Transaction.ShippingMethod.NOVAPOSHTA,
        Transaction.ShippingMethod.NPCOURIER,
        Transaction.ShippingMethod.NP_GLOBAL,
        Transaction.ShippingMethod.NP_COD,
        Transaction.ShippingMethod.NP_POSHTOMAT -> pl.norravia.cee.R.drawable.ic_nova_posha_logo
        Transaction.ShippingMethod.MEEST,
        Transaction.ShippingMethod.MEEST_COURIER -> pl.norravia.cee.R.drawable.ic_meest_logo
        Transaction.ShippingMethod.JUSTIN -> pl.norravia.cee.R.drawable.ic_justin_logo
        Transaction.ShippingMethod.UKRPOSHTA -> pl.norravia.cee.R.drawable.ic_ukr_poshta_logo
        Transaction.ShippingMethod.UNKNOWN -> com.norravia.common.legacy.R.color.transparent
    }

/**
 * Seller-side counterpart of getBuyerTrackingInstruction with the same grouping. It is read only
 * when isSeller is true.
 */
private fun getSellerTrackingInstruction(shippingMethod: Transaction.ShippingMethod): Int? {
    return when (shippingMethod) {
        Transaction.ShippingMethod.NOVAPOSHTA,
        Transaction.ShippingMethod.NPCOURIER,
        Transaction.ShippingMethod.NP_COD,
        Transaction.ShippingMethod.NP_POSHTOMAT,
        Transaction.ShippingMethod.NP_GLOBAL -> R.string.transaction_details_seller_post_delivery_number_nova_poshta
        Transaction.ShippingMethod.UKRPOSHTA -> R.string.transaction_details_seller_post_delivery_number_ukr_poshta
        Transaction.ShippingMethod.MEEST,
        Transaction.ShippingMethod.MEEST_COURIER -> R.string.transaction_details_seller_post_delivery_number_meest
        Transaction.ShippingMethod.JUSTIN -> R.string.transaction_details_seller_post_delivery_number_justin
        Transaction.ShippingMethod.UNKNOWN -> null
    }
}

/**
 * The same profile drawable is used while loading, on error and as the fallback for a null url. A
 * missing avatar therefore looks the same as a failed one.
 */
@BindingAdapter("avatarUrl")
fun ImageView.loadUserAvatar(url: String?): Disposable {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            // The crop is applied to the loaded image only, not to the placeholder, error or
            // fallback drawables.
            transformations(CircleCropTransformation())
            placeholder(R.drawable.olx_ic_user_profile)
            error(R.drawable.olx_ic_user_profile)
            fallback(R.drawable.olx_ic_user_profile)
        }
        .build()
    // enqueue loads asynchronously and returns at once. The returned Disposable can cancel the
    // request if the view is rebound before it finishes.
    return imageLoader.enqueue(request)
}

/**
 * With requireAll left at its default, data binding calls this only when both attributes are set
 * on the view.
 */
@BindingAdapter("isSeller", "deliveryTrackingInstructions")
fun TextView.setDeliveryTrackingInstructions(
    isSeller: Boolean,
    shippingMethod: Transaction.ShippingMethod?
): Unit? = shippingMethod?.run {
    // Example: isSeller true with a method from the two-member group gives the seller string for
    // that group. If the method is UNKNOWN, either lookup gives null, setText is skipped and the
    // old text remains.
    val instructionRes = if (isSeller) getSellerTrackingInstruction(this) else getBuyerTrackingInstruction(this)
    instructionRes?.let { setText(it) }
}

/**
 * Short label naming the tracking number, using the same four groups. UNKNOWN leaves the text
 * unchanged.
 */
@BindingAdapter("shippingMethodDeliveryTrackingLabel")
fun TextView.setShippingMethodDeliveryTrackingLabel(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run {
        when (this) {
            Transaction.ShippingMethod.NOVAPOSHTA,
            Transaction.ShippingMethod.NPCOURIER,
            Transaction.ShippingMethod.NP_COD,
            Transaction.ShippingMethod.NP_POSHTOMAT,
            Transaction.ShippingMethod.NP_GLOBAL -> R.string.delivery_details_tracking_label_nova_poshta
            Transaction.ShippingMethod.MEEST,
            Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_details_tracking_label_meest
            Transaction.ShippingMethod.JUSTIN -> R.string.delivery_details_tracking_label_justin
            Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_details_tracking_label_ukr_poshta
            Transaction.ShippingMethod.UNKNOWN -> null
        }?.let { setText(it) }
    }

@BindingAdapter("shippingMethodDeliveryPickupInstructions")
fun TextView.setShippingMethodDeliveryPickupInstructions(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run {
        when (this) {
            // This is the only mapping where the courier method of the five-member group and the
            // courier method of the two-member group leave their usual groups.
            Transaction.ShippingMethod.NOVAPOSHTA,
            Transaction.ShippingMethod.NP_COD,
            Transaction.ShippingMethod.NP_POSHTOMAT,
            Transaction.ShippingMethod.NP_GLOBAL -> R.string.delivery_details_pick_up_instructions

            // Courier deliveries share one short pick-up instruction
            Transaction.ShippingMethod.NPCOURIER,
            Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_ua_details_pick_up_instructions_npcourier

            Transaction.ShippingMethod.MEEST -> R.string.delivery_details_pick_up_instructions_meest
            Transaction.ShippingMethod.JUSTIN -> R.string.delivery_details_pick_up_instructions_justin
            Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_details_pick_up_instructions_ukr_poshta
            Transaction.ShippingMethod.UNKNOWN -> null
        }?.let { setText(it) }
    }

/**
 * Title of the delivery notice, using the same four groups. UNKNOWN leaves the text unchanged.
 */
@BindingAdapter("shippingMethodDeliveryNotice")
fun TextView.setShippingMethodDeliveryNotice(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run {
        when (this) {
            Transaction.ShippingMethod.NOVAPOSHTA,
            Transaction.ShippingMethod.NPCOURIER,
            Transaction.ShippingMethod.NP_COD,
            Transaction.ShippingMethod.NP_POSHTOMAT,
            Transaction.ShippingMethod.NP_GLOBAL -> R.string.delivery_details_delivery_notice_title_nova_poshta
            Transaction.ShippingMethod.MEEST,
            Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_details_delivery_notice_title_meest
            Transaction.ShippingMethod.JUSTIN -> R.string.delivery_details_delivery_notice_title_justin
            Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_details_delivery_notice_title_ukr_poshta
            Transaction.ShippingMethod.UNKNOWN -> null
        }?.let { setText(it) }
    }

/**
 * setImageResource always runs for a non-null method, since logoIcon has no null case.
 */
@BindingAdapter("shippingMethodLogo")
fun ImageView.setShippingMethodLogo(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run { setImageResource(logoIcon) }

/**
 * The shipping method is read from the sender, but the logo is added only when the recipient pays
 * cash on delivery. For any other payment method the chain ends in null and the end drawable is
 * left as it was.
 */
@BindingAdapter("shippingMethodLogoForCod")
fun TextView.setShippingMethodLogoForCod(transaction: Transaction?): Unit? =
    transaction
        ?.sender
        ?.shippingMethod
        ?.takeIf { transaction.recipient.paymentMethod == Transaction.PaymentMethod.CASH_ON_DELIVERY }
        ?.run {
            setDrawableAtEnd(logoIcon)
        }

@BindingAdapter("shippingMethodLogoEnd")
fun TextView.setShippingMethodLogoEnd(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run { setDrawableAtEnd(logoIcon) }

@BindingAdapter("shippingMethodLogoStart")
fun TextView.setShippingMethodLogoStart(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run { setDrawableAtStart(logoIcon) }

/**
 * Both attributes are required by default. packageNumber is passed as the format argument of the
 * chosen string.
 */
@BindingAdapter("shippingMethod", "waybillNumber")
fun TextView.setShippingProviderWaybillNumber(
    shippingMethod: Transaction.ShippingMethod?,
    packageNumber: String?
): Unit? = shippingMethod?.run {
    when (this) {
        Transaction.ShippingMethod.NOVAPOSHTA,
        Transaction.ShippingMethod.NPCOURIER,
        Transaction.ShippingMethod.NP_COD,
        Transaction.ShippingMethod.NP_POSHTOMAT,
        Transaction.ShippingMethod.NP_GLOBAL -> R.string.delivery_waybill_number
        Transaction.ShippingMethod.MEEST,
        Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_waybill_number_meest
        Transaction.ShippingMethod.JUSTIN -> R.string.delivery_waybill_number_justin
        Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_waybill_number_ukr_poshta
        Transaction.ShippingMethod.UNKNOWN -> null
    }?.let { setText(context.getString(it, packageNumber)) }
    // This runs after the when, so the start logo is set even for UNKNOWN, where no text is set
    // and the logo resolves to the transparent resource.
    setDrawableAtStart(logoIcon)
}

/**
 * Fills a send-with sentence whose format argument depends on status. Only an accepted transaction
 * gets its real expiry date.
 */
@BindingAdapter("sendWithText")
fun TextView.setSendWith(transaction: Transaction?): Unit? = transaction?.let {
    // For ACCEPTED the expiry is converted to the system zone and formatted as a short date. Any
    // other status gets the literal "..." instead of a date.
    val formattedExpirationDate = if (transaction.status == StatusDetails.ACCEPTED) {
        transaction.expiresAt
            ?.let { dateTime ->
                context.dateFormatters.shortDate.format(dateTime.getSystemZone())
            }
            ?: ""
    } else {
        "..."
    }
    // Unlike the other text adapters, a null result here is not skipped. UNKNOWN leads to
    // setText(null), which clears the view.
    val sendWithRes = when (transaction.sender.shippingMethod) {
        Transaction.ShippingMethod.NOVAPOSHTA,
        Transaction.ShippingMethod.NPCOURIER,
        Transaction.ShippingMethod.NP_GLOBAL,
        Transaction.ShippingMethod.NP_COD,
        Transaction.ShippingMethod.NP_POSHTOMAT -> R.string.delivery_transaction_accepted_send_with_nova_poshta
        Transaction.ShippingMethod.MEEST,
        Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_transaction_accepted_send_with_meest
        Transaction.ShippingMethod.JUSTIN -> R.string.delivery_transaction_accepted_send_with_justin
        Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_transaction_accepted_send_with_ukr_poshta
        Transaction.ShippingMethod.UNKNOWN -> null
    }?.let { res ->
        context.getString(res, formattedExpirationDate)
    }
    setText(sendWithRes)
}

/**
 * Per-group posting instructions shown once a transaction is accepted.
 */
@BindingAdapter("postingInstructions")
fun TextView.setPostingInstructions(shippingMethod: Transaction.ShippingMethod?): Unit? =
    shippingMethod?.run {
        when (this) {
            Transaction.ShippingMethod.NOVAPOSHTA,
            Transaction.ShippingMethod.NPCOURIER,
            Transaction.ShippingMethod.NP_COD,
            Transaction.ShippingMethod.NP_GLOBAL,
            Transaction.ShippingMethod.NP_POSHTOMAT -> R.string.delivery_transaction_accepted_posting_instructions_nova_poshta
            Transaction.ShippingMethod.MEEST,
            Transaction.ShippingMethod.MEEST_COURIER -> R.string.delivery_transaction_accepted_posting_instructions_meest
            Transaction.ShippingMethod.JUSTIN -> R.string.delivery_transaction_accepted_posting_instructions_justin
            Transaction.ShippingMethod.UKRPOSHTA -> R.string.delivery_transaction_accepted_posting_instructions_ukr_poshta
            Transaction.ShippingMethod.UNKNOWN -> null
        }?.let {
            // The resolved string goes to setHtmlText instead of setText, unlike the other text
            // adapters in this file.
            setHtmlText(context.getString(it))
        }
    }
