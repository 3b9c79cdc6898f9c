package com.norravia.useraccounts.dac7.form.residency

import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.SectionInfo

/**
 * This is a sealed interface representing different types of residency sections within the DAC7
 * compliance form. It extends the [SectionInfo] interface.
 */
sealed interface ResidencySectionInfo : SectionInfo {
    /** Data model class for the private user residency section. */
    data object Private : ResidencySectionInfo {
        /**
         * The title and subtitle are Android string resource ids, resolved to text only when the
         * section is rendered.
         */
        override val title: Int = R.string.dac7_residency_section_private_user_title
        override val subtitle: Int = R.string.dac7_residency_section_private_user_subtitle
        /**
         * Typed as Nothing? so this section can never offer clickable text; every residency
         * variant does the same.
         */
        override val clickableText: Nothing? = null
    }

    /** Data model class for the solo entrepreneur user residency section. */
    data object SoloEntrepreneur : ResidencySectionInfo {
        override val title: Int = R.string.dac7_residency_section_solo_entrepreneur_title
        override val subtitle: Int = R.string.dac7_residency_section_solo_entrepreneur_subtitle
        override val clickableText: Nothing? = null
    }

    /** Data model class for the business user residency section. */
    data object Business : ResidencySectionInfo {
        override val title: Int = R.string.dac7_residency_section_business_user_title
        override val subtitle: Int = R.string.dac7_residency_section_business_user_subtitle
        override val clickableText: Nothing? = null
    }
}
