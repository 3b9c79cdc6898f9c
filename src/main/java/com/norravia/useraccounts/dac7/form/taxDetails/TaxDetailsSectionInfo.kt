/*
 * Lists the tax-details section variants, one per user type, each giving string resource IDs for a
 * title, a subtitle and optional clickable subtitle text through SectionInfo.
 */
package com.norravia.useraccounts.dac7.form.taxDetails

import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.SectionInfo

/**
 * Because the interface is sealed, a when over these variants can be exhaustive without an else
 * branch.
 */
sealed interface TaxDetailsSectionInfo : SectionInfo {
    data object Private : TaxDetailsSectionInfo {
        override val title: Int = R.string.dac7_tax_details_section_private_user_title
        override val subtitle: Int = R.string.dac7_tax_details_section_private_user_subtitle
        /**
         * Private is the only variant with no clickable text, and the Nothing? type allows null as
         * its only value.
         */
        override val clickableText: Nothing? = null
    }

    data object Business : TaxDetailsSectionInfo {
        override val title: Int = R.string.dac7_tax_details_section_business_user_title
        override val subtitle: Int = R.string.dac7_tax_details_section_business_user_subtitle
        override val clickableText: Int =
            R.string.dac7_tax_details_section_business_user_subtitle_clickable_text
    }

    data object SoloEntrepreneur : TaxDetailsSectionInfo {
        override val title: Int = R.string.dac7_tax_details_section_solo_entrepreneur_title
        override val subtitle: Int = R.string.dac7_tax_details_section_solo_entrepreneur_subtitle
        override val clickableText: Int =
            R.string.dac7_tax_details_section_solo_entrepreneur_subtitle_clickable_text
    }
}
