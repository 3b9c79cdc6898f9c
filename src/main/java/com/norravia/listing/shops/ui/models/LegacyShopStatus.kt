package com.norravia.listing.shops.ui.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.util.Date
import java.util.Locale

/** The shop header's seniority and online status, with the status line's colour and icon. */
data class LegacyShopStatus(
    val locale: Locale,
    val created: Date,
    val isOnline: Boolean,
    val lastSeen: Date,
    @ColorRes val userStatusColor: Int,
    @DrawableRes val drawable: Int,
)
