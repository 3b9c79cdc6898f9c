/*
 * Lists the buyer flow steps, each pairing string resource ids for a title and subtitle that a
 * progress view can show.
 */
package pl.velvolin.features.safedeal.ui.buyer.progress

import androidx.annotation.StringRes
import com.norravia.ui.R

enum class Step(@StringRes val title: Int, @StringRes val subtitle: Int) {
    CITY_PICKER(
        title = R.string.delivery_purchase_city_picker_title,
        subtitle = R.string.delivery_purchase_city_picker_subtitle
    ),
    /**
     * Reuses the city picker subtitle, as do all the following steps except PAYMENT.
     */
    POST_PICKER(
        title = R.string.delivery_purchase_post_office_picker_title,
        subtitle = R.string.delivery_purchase_city_picker_subtitle
    ),
    POST_LOCKER_PICKER(
        title = R.string.delivery_ua_purchase_details_pickup_add_pickup_point,
        subtitle = R.string.delivery_purchase_city_picker_subtitle
    ),
    COURIER_DETAILS(
        title = R.string.delivery_purchase_currier_details_title,
        subtitle = R.string.delivery_purchase_city_picker_subtitle
    ),
    /**
     * A subtitle of 0 is not a valid Android resource id, so callers must check for it before
     * resolving text.
     */
    PAYMENT(
        title = R.string.delivery_payment_title,
        subtitle = 0
    ),
    PURCHASE_DETAILS(
        title = R.string.buy_with_delivery,
        subtitle = R.string.delivery_purchase_city_picker_subtitle
    )
}
