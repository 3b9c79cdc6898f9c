/*
 * Lists disclaimer kinds, each pairing its title string resource with the click event to track.
 */
package com.norravia.delivery.sectionflow.api.models.response

import androidx.annotation.StringRes
import com.norravia.delivery.sectionflow.TrackingEventType
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.ui.R
import kotlinx.serialization.Serializable

@Serializable
enum class DisclaimerType(@StringRes val textId: Int, val trackingEvent: TrackingEventType) {
    /**
     * With default enum serialization, incoming type values must match these constant names.
     */
    REWARD(R.string.dlv_checkout_disclaimer_reward_title, Click.PRICE_REWARD_TNC),
    CAMPAIGN(R.string.dlv_checkout_disclaimer_terms_and_conditions_title, Click.PRICE_CAMPAIGN_TNC)
}
