/*
 * Display text for one row; both delivery options default to available, with no strong text and no
 * collapsing.
 */
package com.norravia.useraccounts.profile.notifications.adapter.model

data class NotificationItemUI(
    val title: String,
    val subtitle: String,
    val subtitleStrongText: String? = null,
    val isPhoneOptionAvailable: Boolean = true,
    val isEmailOptionAvailable: Boolean = true,
    val isSubtitleCollapsible: Boolean = false
)
