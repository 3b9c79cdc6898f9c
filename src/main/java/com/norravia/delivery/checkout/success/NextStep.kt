/*
 * Models the steps shown on the checkout success screen as a sealed hierarchy, each with an icon,
 * a title resource and a subtitle resource. A step may also hold a duration window. When it does,
 * subtitle() fills its text resource with the window's value and unit through
 * textWithDurationValueAndUnit; otherwise it resolves the text unchanged. Delivery steps form
 * their own sealed branch, and forProvider maps a provider id to a door-to-door or point-to-point
 * step. Both text accessors are composable, so they must be called during composition.
 */
package com.norravia.delivery.checkout.success

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.ui.R

/**
 * The duration window is private, so subclasses can only supply it through this constructor, and
 * only subtitle() reads it.
 */
sealed class NextStep(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val text: Int,
    private val durationWindow: DurationWindow? = null,
) {

    @Composable
    fun title(): String = stringResource(title)

    @Composable
    open fun subtitle(): String {
        // Copying the property into a local lets the null check smart-cast it for the formatting
        // call below.
        val durationWindow = durationWindow
        return if (durationWindow != null) {
            // For example, a window with value 2 fills the text resource with "2" and the unit's
            // plural label for count 2.
            text.textWithDurationValueAndUnit(durationWindow)
        } else {
            stringResource(text)
        }
    }

    data object CheckTheItem : NextStep(
        icon = R.drawable.olx_ic_search_yellow,
        title = R.string.dlv_checkout_success_screen_safe_deal_title,
        text = R.string.dlv_checkout_success_screen_safe_deal_subtitle,
    )

    /**
     * Shares the icon and title of CheckTheItem but uses a different subtitle resource, which is
     * always formatted because the window is required here.
     */
    data class CheckTheItemDuration(val durationWindow: DurationWindow) : NextStep(
        icon = R.drawable.olx_ic_search_yellow,
        title = R.string.dlv_checkout_success_screen_safe_deal_title,
        text = R.string.dlv_checkout_success_screen_safe_deal_report_subtitle,
        durationWindow = durationWindow,
    )

    sealed class DeliveryMethod(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes text: Int,
        durationWindow: DurationWindow? = null,
    ) : NextStep(
        icon,
        title,
        text,
        durationWindow
    ) {

        data object Door2Door : DeliveryMethod(
            icon = R.drawable.olx_ic_package,
            title = R.string.dlv_checkout_success_screen_delivery_method_title,
            text = R.string.dlv_checkout_success_screen_door_to_door_delivery_subtitle,
        )

        /**
         * A null window makes subtitle() fall back to the unformatted delivery-method subtitle.
         */
        data class Point2Point(
            private val _durationWindow: DurationWindow?,
        ) : DeliveryMethod(
            icon = R.drawable.olx_ic_package,
            title = R.string.dlv_checkout_success_screen_delivery_method_title,
            text = R.string.dlv_checkout_success_screen_delivery_method_subtitle,
            durationWindow = _durationWindow,
        )


        companion object {

            /**
             * Door2Door steps drop the given window. Any id outside the listed ones throws
             * IllegalStateException through error(), so callers must pass only these ids.
             */
            fun forProvider(
                deliveryId: String,
                durationWindow: DurationWindow,
            ): DeliveryMethod = when (deliveryId) {
                "POCZTA" -> Point2Point(durationWindow)
                "INPOST" -> Point2Point(durationWindow)
                "DPD_D2D" -> Door2Door
                "POSTA_ROMANA" -> Point2Point(durationWindow)
                "FAN_COURIER" -> Door2Door
                "RUCH" -> Point2Point(durationWindow)
                else -> error("Delivery provider with unsupported delivery method: $deliveryId")
            }
        }
    }

    data class ItemShipment(private val _durationWindow: DurationWindow?) : NextStep(
        icon = R.drawable.olx_ic_delivery_post,
        title = R.string.dlv_checkout_success_screen_item_shipment_title,
        text = R.string.dlv_checkout_success_screen_item_shipment_subtitle,
        durationWindow = _durationWindow,
    )

    data object Payment : NextStep(
        icon = R.drawable.olx_ic_refund,
        title = R.string.dlv_checkout_success_screen_payment_title,
        text = R.string.dlv_checkout_success_screen_payment_subtitle,
    ) {

        /**
         * Always resolves the plain payment subtitle, with no duration formatting.
         */
        @Composable
        override fun subtitle(): String {
            return stringResource(text)
        }
    }

    data class SellerAcceptance(
        private val _durationWindow: DurationWindow?,
    ) : NextStep(
        icon = R.drawable.ic_agree_delivery,
        title = R.string.dlv_checkout_success_screen_seller_acceptance_title,
        text = R.string.dlv_checkout_success_screen_seller_acceptance_subtitle,
        durationWindow = _durationWindow,
    )
}
