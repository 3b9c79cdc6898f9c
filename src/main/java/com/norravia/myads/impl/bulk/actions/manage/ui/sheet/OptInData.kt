package com.norravia.myads.impl.bulk.actions.manage.ui.sheet

import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData

/**
 * What the manage delivery sheet shows: the ad it edits (none when it sets all ads), the choice
 * being made, the ad's delivery when the sheet opened and as loaded, the open band, and whether
 * the choice may be applied.
 */
data class OptInData(
    val adId: Int? = null,
    val selectedDeliveryData: DeliveryData? = null,
    val originalDeliveryData: DeliveryData? = null,
    val initialDeliveryData: DeliveryData? = null,
    val expandedBand: String? = null,
    val enableAll: Boolean = false,
    val isApplyAllEnabled: Boolean = false,
)
