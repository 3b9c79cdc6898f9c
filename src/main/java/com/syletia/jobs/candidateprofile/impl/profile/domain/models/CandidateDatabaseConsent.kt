/*
 * Models the candidate-database consent status, with UI text, subtitle and icon resources per
 * state. The companion parses a nullable flag into a state, and a three-argument overload first
 * gates it on a city whitelist and complete basic info. It also exposes resource lists built only
 * from VISIBLE and INVISIBLE.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R

enum class CandidateDatabaseConsent(
    @StringRes val textRes: Int?,
    @StringRes val subtitleRes: Int?,
    @DrawableRes val iconRes: Int?,
) {
    VISIBLE(
        textRes = R.string.jobs_cdb_status_visible,
        subtitleRes = R.string.jobs_cdb_status_visible_hint,
        iconRes = com.syletia.jobs.design.R.drawable.ic_positive_circle,
    ),
    INVISIBLE(
        textRes = R.string.jobs_cdb_status_invisible,
        subtitleRes = R.string.jobs_cdb_status_invisible_hint,
        iconRes = com.syletia.jobs.design.R.drawable.ic_negative_circle,
    ),
    /**
     * The status was never answered; the UI shows only a choose prompt with no subtitle or icon.
     */
    EMPTY(
        textRes = R.string.cp_profile_choose,
        subtitleRes = null,
        iconRes = null,
    ),
    /**
     * All resources are null, so the mapNotNull lists skip it anyway.
     */
    UNAVAILABLE(
        textRes = null,
        subtitleRes = null,
        iconRes = null,
    ),
    ;

    companion object {
        private val DEFAULT = UNAVAILABLE
        /**
         * Only these five city ids allow consent to be shown; every other city yields DEFAULT.
         */
        private val AVAILABLE_PL_CITIES_IDS = listOf(13983, 17871, 19701, 10609, 8959)
        fun parse(isConsentVisible: Boolean?): CandidateDatabaseConsent =
            when (isConsentVisible) {
                null -> EMPTY
                true -> VISIBLE
                false -> INVISIBLE
            }

        /**
         * Example: cityId 13983 with complete basic info and false gives INVISIBLE. Any unlisted
         * city, a null cpBasicInfo or a blank field gives UNAVAILABLE whatever the flag is.
         */
        fun parse(
            isConsentVisible: Boolean?,
            cityId: Int,
            cpBasicInfo: CPBasicInfo?,
        ): CandidateDatabaseConsent =
            if (AVAILABLE_PL_CITIES_IDS.contains(cityId).not() ||
                cpBasicInfo == null ||
                !cpBasicInfo.isCandidateDatabaseBasicInfoAvailable
            ) {
                DEFAULT
            } else {
                parse(isConsentVisible)
            }

        fun list(): List<CandidateDatabaseConsent> = values().toList()

        /**
         * Drops the two states without a real choice, so the text, subtitle and icon lists line up
         * index by index, VISIBLE first.
         */
        private fun validList(): List<CandidateDatabaseConsent> =
            values().toList().filter {
                it != CandidateDatabaseConsent.UNAVAILABLE &&
                        it != CandidateDatabaseConsent.EMPTY
            }

        fun textsList(): List<Int> = validList().mapNotNull { status -> status.textRes }

        fun subtextsList(): List<Int> = validList().mapNotNull { status -> status.subtitleRes }

        fun iconsList(): List<Int> = validList().mapNotNull { status -> status.iconRes }
    }
}
