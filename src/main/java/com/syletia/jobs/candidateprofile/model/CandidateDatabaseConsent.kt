/*
 * Maps a candidate's database visibility choice to text, subtitle and icon resources for display.
 * The three-argument parse first checks the city id and the completeness of the basic info,
 * falling back to UNAVAILABLE; only after that does the flag decide the state.
 */
package com.syletia.jobs.candidateprofile.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R

enum class CandidateDatabaseConsent(
    @StringRes val textRes: Int?,
    @StringRes val subtitleRes: Int?,
    @DrawableRes val iconRes: Int?
) {
    VISIBLE(
        R.string.jobs_cdb_status_visible,
        R.string.jobs_cdb_status_visible_hint,
        R.drawable.ic_positive_circle
    ),
    INVISIBLE(
        R.string.jobs_cdb_status_invisible,
        R.string.jobs_cdb_status_invisible_hint,
        R.drawable.ic_negative_circle
    ),
    EMPTY(
        R.string.cp_profile_choose,
        null,
        null
    ),
    UNAVAILABLE(null, null, null);


    companion object {
        private val DEFAULT = UNAVAILABLE

        private val AVAILABLE_PL_CITIES_IDS = listOf(13983, 17871, 19701, 10609, 8959)

        fun list() = values().toList()

        /**
         * Keeps only VISIBLE and INVISIBLE, whose resources are all non-null, so the three lists
         * below line up index by index in declaration order.
         */
        private fun validList() =  values().toList().filter { it != UNAVAILABLE && it != EMPTY }

        fun textsList() = validList().mapNotNull { it.textRes }

        fun subtextsList() = validList().mapNotNull { it.subtitleRes }

        fun iconsList() = validList().mapNotNull { it.iconRes }

        /**
         * A null flag means the choice is unanswered, giving EMPTY.
         */
        fun parse(isConsentVisible: Boolean?): CandidateDatabaseConsent {
            if (isConsentVisible != null)
                return if (isConsentVisible) VISIBLE else INVISIBLE

            return EMPTY
        }

        /**
         * Example: cityId 13983 with complete info and a null flag gives EMPTY, while any other
         * city, null info or incomplete info gives UNAVAILABLE.
         */
        fun parse(isConsentVisible: Boolean?, cityId: Int, cpBasicInfo: CPBasicInfo?): CandidateDatabaseConsent =
            if (cityId in AVAILABLE_PL_CITIES_IDS && cpBasicInfo != null && cpBasicInfo.isCandidateDatabaseBasicInfoAvailable()) parse(isConsentVisible)
            else DEFAULT

        fun CandidateDatabaseConsent.shouldShowCdbConsentPopup(): Boolean = this == EMPTY
    }

}
