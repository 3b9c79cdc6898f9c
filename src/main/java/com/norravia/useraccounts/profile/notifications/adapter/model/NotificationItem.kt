/*
 * Models one notification setting row: a type limited by NotificationMode to the five constants
 * below, its display details, and mutable email and phone delivery flags.
 */
package com.norravia.useraccounts.profile.notifications.adapter.model

import androidx.annotation.IntDef

class NotificationItem (
    @NotificationMode val type: Int,
    val uiDetails: NotificationItemUI
) {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_MARKETING, TYPE_ANSWERS, TYPE_NEW_ADS, TYPE_DISCOUNTS, TYPE_PAID_FEATURES_DISCOUNT)
    annotation class NotificationMode

    /**
     * Both flags default to false and are meant to be set after construction, as the creator does.
     */
    var emailNotification: Boolean = false
    var phoneNotification: Boolean = false

    companion object {
        const val TYPE_MARKETING = 0
        const val TYPE_ANSWERS = 1
        const val TYPE_NEW_ADS = 2
        const val TYPE_DISCOUNTS = 3
        const val TYPE_PAID_FEATURES_DISCOUNT = 4
    }
}
