/*
 * Defines the closed set of user-detail section variants, each giving string resource ids for the
 * title, subtitle and optional clickable text that SectionInfo asks for. Because the interface is
 * sealed, a when over these three objects can be exhaustive.
 */
package com.norravia.useraccounts.dac7.form.userDetails

import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.SectionInfo

sealed interface UserDetailsSectionInfo : SectionInfo {
    data object Private : UserDetailsSectionInfo {
        override val title: Int = R.string.dac7_user_details_section_private_user_title
        override val subtitle: Int = R.string.dac7_user_details_section_private_user_subtitle
        /**
         * Typed Nothing?, so this override can only ever hold null and carries no clickable text.
         */
        override val clickableText: Nothing? = null
    }
    data object Business : UserDetailsSectionInfo {
        override val title: Int = R.string.dac7_user_details_section_business_user_title
        override val subtitle: Int = R.string.dac7_user_details_section_business_user_subtitle
        /**
         * Of the three variants, only Business sets a clickable text.
         */
        override val clickableText: Int = R.string.dac7_user_details_section_business_user_subtitle_clickable_text
    }
    data object SoloEntrepreneur : UserDetailsSectionInfo {
        override val title: Int = R.string.dac7_user_details_section_solo_entrepreneur_title
        /**
         * Uses the empty string resource rather than null, so the subtitle stays an Int resource
         * id.
         */
        override val subtitle: Int = R.string.empty
        override val clickableText: Nothing? = null
    }
}
