package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes

/**
 * An invoice section's texts: its title and, where the section has one, its subtitle.
 */
data class InvoiceInfo(@StringRes private val title: Int, @StringRes private val subtitle: Int? = null) : SectionInfo(title, subtitle)
