/*
 * Section descriptor for cost breakdown, passing its string-resource title up to SectionInfo.
 */
package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes

data class CostBreakdownInfo(@StringRes private val title: Int) : SectionInfo(title)
