/*
 * Builds a map from the two localized legal link labels to actions that open the matching page,
 * reading the labels from the activity's resources.
 */
package com.norravia.delivery.ui.seller.confirmation

import com.norravia.delivery.DayNameResources

internal class LegalInfoMapInitializer(val activity: ConfirmOrderActivity) :
    Function0<Map<String, Function0<Unit>>> {
    /**
     * If both labels resolve to the same text, mapOf keeps only the terms action.
     */
    override fun invoke() = mapOf(
        activity.getString(DayNameResources.seller_confirmation_privacy_policy) to LegalInfoPrivacyAction(
            this
        ),
        activity.getString(DayNameResources.seller_confirmation_conditions) to LegalInfoTermsAction(
            this
        )
    )
}
