/*
 * Describes a notification definitions response for kotlinx.serialization: an optional Data object
 * with one integer per push or email notification kind.
 */
package com.norravia.useraccounts.profile.data.source.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDefinitionResponse(
    val data: Data? = null
) {
    /**
     * Any field missing from the input decodes as 0, while a missing data object leaves the outer
     * field null.
     */
    @Serializable
    data class Data(
        val pushAdvices: Int = 0,
        val emailAdvices: Int = 0,
        val pushAnswers: Int = 0,
        val emailAnswers: Int = 0,
        val pushNewAds: Int = 0,
        val emailNewAds: Int = 0,
        val pushDiscount: Int = 0,
        val emailPaidFeaturesDiscount: Int = 0,
        val pushPaidFeaturesDiscount: Int = 0
    )
}
