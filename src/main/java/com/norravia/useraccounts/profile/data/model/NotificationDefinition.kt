/*
 * Holds nine push and email notification switches, each off unless set.
 */
package com.norravia.useraccounts.profile.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationDefinition(
    val advicesByPush: Boolean = false,
    val advicesByEmail: Boolean = false,
    val newAnswersByPush: Boolean = false,
    val newAnswersByEmail: Boolean = false,
    val newAdsByPush: Boolean = false,
    val newAdsByEmail: Boolean = false,
    val discountByPush: Boolean = false,
    val paidFeaturesByEmail: Boolean = false,
    val paidFeaturesByPush: Boolean = false
) : Parcelable
