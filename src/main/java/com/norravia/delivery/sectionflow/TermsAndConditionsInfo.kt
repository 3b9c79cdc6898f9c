package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes

/**
 * The terms section's texts; some operators show the subtitle in place of the title.
 */
data class TermsAndConditionsInfo(@StringRes private val title: Int, @StringRes private val subtitle: Int? = null) : SectionInfo(title, subtitle)
