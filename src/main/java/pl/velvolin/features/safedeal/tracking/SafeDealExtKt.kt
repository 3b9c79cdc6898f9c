/*
 * Extension setters that write delivery purchase values into a TrackerData's data map under the
 * keys from SafeDealExt. Each call sets or overwrites only its own keys, so several can be chained
 * on one TrackerData. Most skip writing when given null, while safeDeal stores null as is. Cent
 * amounts are divided by 100 with integer division, dropping any remainder.
 */
@file:JvmName("SafeDealExtKt")

package pl.velvolin.features.safedeal.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import pl.velvolin.features.safedeal.domain.model.CardType
import pl.velvolin.features.safedeal.domain.model.InstallmentsAmountModel
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.model.Transaction

fun TrackerData.cardType(isSeller: Boolean) {
    with(SafeDealExt) {
        data[KEY_DELIVERY_CARD_TYPE] = if (isSeller) DELIVERY_PAYOUTS_CARD else DELIVERY_PAYMENTS_CARD
    }
}

fun TrackerData.deliveryPrice(isDeliveryPriceShowed: Boolean) {
    with(SafeDealExt) {
        // The flag is stored as 1 or 0, not as a Boolean.
        data[KEY_DELIVERY_PRICE_DISPLAYED] = if (isDeliveryPriceShowed) 1 else 0
    }
}

fun TrackerData.errors(errors: List<String>) {
    // Joined with the default ", " separator; an empty list stores an empty string.
    data[SafeDealExt.DELIVERY_ERROR_TYPE] = errors.joinToString()
}

fun TrackerData.installmentsAmount(installmentsAmount: InstallmentsAmountModel?) {
    installmentsAmount?.let {
        with(SafeDealExt) {
            data[KEY_INSTALLMENTS_AMOUNT] = installmentsAmount.value
        }
    }
}

fun TrackerData.isPrefilled(shippingMethods: ShippingMethods?) {
    with(SafeDealExt) {
        // Only the first shipping method marked recentlyUsed is considered.
        val recentlyUsed = shippingMethods?.shippingMethods?.find { it.recentlyUsed }
        recentlyUsed?.shippingId?.apply {
            // The name read here is that of the recently used method's shippingId.
            this@isPrefilled.data[DELIVERY_PREFILLED_SHIPPING_PROVIDER_NAME] = name
        }
        // Holds "delivery_method" when a recently used shippingId exists, otherwise an empty
        // string.
        data[DELIVERY_IS_PREFILLED] =
            listOfNotNull(
                if (recentlyUsed?.shippingId != null) KEY_DELIVERY_PREFILLED_DELIVERY_METHOD else null,
            ).joinToString()
    }
}

fun TrackerData.itemQuantity(ad: Ad?) {
    ad?.apply {
        with(SafeDealExt) {
            // Records the largest allowed quantity, or 1 when the ad lists none.
            data[DELIVERY_ITEM_QUANTITY] = allowedQuantity.maxOrNull() ?: 1
        }
    }
}

fun TrackerData.itemQuantitySelected(quantity: Int?) {
    quantity?.let {
        with(SafeDealExt) {
            data[DELIVERY_ITEM_QUANTITY_SELECTED] = quantity
        }
    }
}

fun TrackerData.lastPageName(page: String) {
    with(SafeDealExt) {
        data[KEY_LAST_PAGE] = page
    }
}

fun TrackerData.monthlyPayment(paymentInCents: Int?) {
    paymentInCents?.let {
        with(SafeDealExt) {
            // Integer division, so 12345 cents is recorded as 123.
            data[KEY_INSTALLMENTS_MONTHLY_PAYMENT] = paymentInCents / ONE_HUNDRED_PERCENT
        }
    }
}

fun TrackerData.paymentMethod(paymentMethod: Transaction.PaymentMethod?) {
    paymentMethod?.let {
        with(SafeDealExt) {
            data[DELIVERY_PAYMENT_TYPE_NAME] = paymentMethod.name
        }
    }
}

fun TrackerData.returningBuyer(isReturningUser: Boolean) {
    with(SafeDealExt) {
        data[DELIVERY_RETURNING_BUYER] = if (isReturningUser) {
            KEY_BUYER_RETURNING
        } else {
            KEY_BUYER_NEW
        }
    }
}

fun TrackerData.safeDeal(isSafedealEnabled: Boolean?) {
    with(SafeDealExt) {
        // Unlike the other setters, a null flag is written as null rather than skipped.
        data[KEY_SELL_WITH_DELIVERY] = isSafedealEnabled
    }
}

fun TrackerData.safedealTransaction(transaction: Transaction?, cardType: CardType?) {
    transaction?.apply {
        with(SafeDealExt) {
            // A delivery price of 1550 cents is recorded as 15.
            data[KEY_DELIVERY_COST] = cost.delivery.price / ONE_HUNDRED_PERCENT
            // The fee is the commission whose name equals the card type's name, divided by 100
            // (250 becomes 2); it is 0 when no commission matches.
            data[KEY_DELIVERY_FEE] = cost.commission.find { it.name == cardType?.name }?.amount?.div(ONE_HUNDRED_PERCENT) ?: 0
        }
    }
}

fun TrackerData.shippingMethod(shippingMethod: Transaction.ShippingMethod?) {
    shippingMethod?.let {
        with(SafeDealExt) {
            data[DELIVERY_SHIPPING_PROVIDER_NAME] = shippingMethod.name
        }
    }
}

fun TrackerData.takeRate(transaction: Transaction?) {
    transaction?.apply {
        with(SafeDealExt) {
            // Both take rate values are stored as given, without dividing by 100.
            data[DELIVERY_TRANSACTION_TAKE_RATE] = cost.takeRateFee
            data[DELIVERY_TRANSACTION_FIXED_TAKE_RATE] = cost.takeRateFixedFee
        }
    }
}

fun TrackerData.transaction(transaction: Transaction?) {
    transaction?.apply {
        with(SafeDealExt) {
            // The ad's id and the transaction's own id are written together, both taken from the
            // same transaction.
            data[KEY_AD_ID] = ad.id
            data[KEY_DELIVERY_TRANSACTION] = id
        }
    }
}
