package com.norravia.delivery

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * String resources that delivery's models and screens name directly (day names, price labels,
 * error messages, legal links), kept in one place so the models need no R import of their own.
 */
object DayNameResources {
    @StringRes val monday: Int = R.string.dlv_day_monday
    @StringRes val tuesday: Int = R.string.dlv_day_tuesday
    @StringRes val wednesday: Int = R.string.dlv_day_wednesday
    @StringRes val thursday: Int = R.string.dlv_day_thursday
    @StringRes val friday: Int = R.string.dlv_day_friday
    @StringRes val saturday: Int = R.string.dlv_day_saturday
    @StringRes val sunday: Int = R.string.dlv_day_sunday

    @StringRes val itemPriceLabel: Int = R.string.dlv_item_price
    @StringRes val shipmentPriceLabel: Int = R.string.dlv_shipment_price

    @StringRes val genericError: Int = R.string.dlv_generic_error
    @StringRes val ownAdError: Int = R.string.dlv_own_ad_error

    @StringRes val seller_confirmation_privacy_policy: Int = R.string.dlv_seller_confirmation_privacy_policy
    @StringRes val seller_confirmation_conditions: Int = R.string.dlv_seller_confirmation_conditions
}
