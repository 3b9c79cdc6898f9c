/*
 * Supplies the header string resources of the address section for three kinds of user, with one
 * data object per kind. Each object implements SectionInfo through getters that return fixed
 * resource ids for title, subtitle and optional clickable text. Any of them can be passed as the
 * SectionInfo that AddressSection forwards to DAC7Section.
 */
package com.norravia.useraccounts.dac7.form.address

import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.SectionInfo

/**
 * Sealed, so a when over these variants must handle Private, Business and SoloEntrepreneur.
 */
internal sealed interface AddressSectionInfo : SectionInfo {
    data object Private : AddressSectionInfo {
        override val title get() = R.string.dac7_address_section_private_user_title
        /**
         * Private uses the shared R.string.empty resource and sets clickableText to null. It is
         * the only variant here with no clickable-text resource.
         */
        override val subtitle get() = R.string.empty
        override val clickableText get() = null
    }
    data object Business : AddressSectionInfo {
        override val title get() = R.string.dac7_address_section_business_user_title
        override val subtitle get() = R.string.dac7_address_section_business_user_subtitle
        override val clickableText get() = R.string.dac7_address_section_business_user_subtitle_clickable_text
    }
    data object SoloEntrepreneur : AddressSectionInfo {
        override val title get() = R.string.dac7_address_section_solo_entrepreneur_title
        override val subtitle get() = R.string.dac7_address_section_solo_entrepreneur_subtitle
        override val clickableText get() = R.string.dac7_address_section_solo_entrepreneur_subtitle_clickable_text
    }
}
