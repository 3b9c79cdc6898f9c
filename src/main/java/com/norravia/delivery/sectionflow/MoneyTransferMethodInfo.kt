package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes

/**
 * The payment or payout method section's title and description.
 */
data class MoneyTransferMethodInfo(@StringRes private val title: Int, @StringRes private val description: Int? = null) : SectionInfo(title, description)
