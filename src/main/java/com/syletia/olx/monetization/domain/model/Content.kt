/*
 * Groups a package's display data: labels, descriptions, expiry and days left, slot totals, and
 * active, expired and used flags.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.VariantType

/**
 * Only locationName and actions default to null, so callers may omit them, while every other field
 * must be given.
 */
data class Content(
    val name: String,
    val packageType: VariantType,
    val packageTypeLabel: String,
    val categoryPaths: String,
    val descriptions: List<Description>,
    val rootCategoryId: Int,
    val expireAtLabel: String,
    val daysLeft: Int,
    val adSlotsTotal: Int,
    val adSlotsLeft: Int,
    val isActive: Boolean,
    val isExpired: Boolean,
    val isUsed: Boolean,
    val locationName: String? = null,
    val actions: List<Action>? = null)
