/*
 * Defines the closed set of bank-details section variants. Each variant supplies Android string
 * resource IDs for the title, the subtitle and the subtitle's clickable text that SectionInfo
 * requires.
 */
package com.norravia.useraccounts.dac7.form.bankDetails

import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.SectionInfo

/**
 * Because the interface is sealed, a `when` over it covering these three objects is exhaustive, so
 * adding a variant makes each such `when` handle it.
 */
sealed interface BankDetailsSectionInfo : SectionInfo {
    data object Private : BankDetailsSectionInfo {
        /**
         * These Ints are R.string identifiers rather than text, so they must be resolved before
         * display.
         */
        override val title: Int = R.string.dac7_bank_details_section_private_user_title
        override val subtitle: Int = R.string.dac7_bank_details_section_private_user_subtitle
        override val clickableText: Int = R.string.dac7_bank_details_section_private_user_subtitle_clickable_text
    }

    data object Business : BankDetailsSectionInfo {
        override val title: Int = R.string.dac7_bank_details_section_business_user_title
        override val subtitle: Int = R.string.dac7_bank_details_section_business_user_subtitle
        override val clickableText: Int = R.string.dac7_bank_details_section_business_user_subtitle_clickable_text
    }

    data object SoloEntrepreneur : BankDetailsSectionInfo {
        override val title: Int = R.string.dac7_bank_details_section_solo_entrepreneur_title
        override val subtitle: Int = R.string.dac7_bank_details_section_solo_entrepreneur_subtitle
        override val clickableText: Int = R.string.dac7_bank_details_section_solo_entrepreneur_subtitle_clickable_text
    }
}
