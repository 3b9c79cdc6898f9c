package com.norravia.useraccounts.profile.data.model

import com.norravia.useraccounts.profile.data.source.notifications.model.NotificationDefinitionResponse

/**
 * A flag is on when the server sends 1; a response without data turns every flag off.
 */
fun NotificationDefinitionResponse.mapToModel(): NotificationDefinition = data?.run {
    NotificationDefinition(
        advicesByPush = pushAdvices == 1,
        advicesByEmail = emailAdvices == 1,
        newAnswersByPush = pushAnswers == 1,
        newAnswersByEmail = emailAnswers == 1,
        newAdsByPush = pushNewAds == 1,
        newAdsByEmail = emailNewAds == 1,
        discountByPush = pushDiscount == 1,
        paidFeaturesByEmail = emailPaidFeaturesDiscount == 1,
        paidFeaturesByPush = pushPaidFeaturesDiscount == 1,
    )
} ?: NotificationDefinition()
