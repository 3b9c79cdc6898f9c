package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes

/**
 * The title of the section that asks whether to fill the form with saved data.
 */
data class PrefillDecisionInfo(@StringRes private val title: Int) : SectionInfo(title)
