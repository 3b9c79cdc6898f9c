/*
 * Picks at most one banner for an ad by checking candidates in a fixed priority: extend, add
 * salary, value-added-service suggester, then reposting error. The checks combine the ad's status
 * and fields with injected preferences, the dismissed-suggester datastore, the current time and an
 * A/B experiment flag. Salary banners are counted in state shared across getBanner calls, so only
 * a limited number appear until reset clears the count.
 */
package com.norravia.myads.impl.list.banner

import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.BugTrackerInterface
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.list.banner.salary.SalaryIncreaseMarkets
import com.norravia.myads.impl.list.banner.vassuggester.VasSuggesterDatastore
import com.norravia.myads.impl.list.banner.vassuggester.VasSuggesterType
import com.norravia.myads.impl.model.MyAdModel.ActionDefinition
import com.norravia.myads.impl.preferences.MyAdsPreferences
import com.norravia.myads.impl.utils.TimeProvider
import pl.norravia.android.util.iso8601toDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BannerManager @Inject internal constructor(
    private val vasSuggesterDatastore: VasSuggesterDatastore,
    private val bugTracker: BugTrackerInterface,
    private val preferences: MyAdsPreferences,
    private val timeProvider: TimeProvider,
    private val country: Country,
    private val experimentHelper: ExperimentHelper
) {

    /**
     * Incremented each time getBanner returns a salary banner and compared against
     * MAX_SALARY_BANNERS.
     */
    private var shownSalaryBanners = 0

    /**
     * The ad must be active, be a job, lack both salary fields, have loaded stats with fewer than
     * SALARY_BANNER_MIN_SE conversations, and have been activated more than a day ago; the
     * preference is read only when all of these pass.
     */
    private suspend fun hasAddSalary(ad: MyAd): Boolean {
        val noSalary = ad.salary == null && ad.salaryPortugal == null
        val isLoadedWithFewConversations = ad.stats.loadedSuccessfully && ad.stats.conversations < SALARY_BANNER_MIN_SE
        // The comparison is strict: an ad activated exactly 24 hours (86,400,000 ms) ago does not
        // qualify, but one activated 25 hours ago does.
        val isActivatedLongAgo = (timeProvider.now() - ad.activatedAt.iso8601toDate().time) > SALARY_BANNER_MIN_DAYS_OLD
        return (
            ad.status == AdStatus.Active
                && ad.isJob
                && shownSalaryBanners < MAX_SALARY_BANNERS
                && isActivatedLongAgo
                && isLoadedWithFewConversations
                && noSalary
            ) && preferences.showAddSalaryBanner()
    }

    private fun hasExtend(ad: MyAd, actions: List<ActionDefinition>): Boolean {
        return ad.status == AdStatus.Active && actions.any { it.type == ActionType.EXTEND }
    }

    private fun hasRepostingError(ad: MyAd): Boolean {
        // Only an explicit false success flag counts as a reposting error.
        return (ad.status == AdStatus.Unpaid || ad.status == AdStatus.Finished)
            && ad.repostingStatus != null
            && ad.repostingStatus.success == false
    }

    private suspend fun hasVasSuggester(ad: MyAd): Boolean {
        // Real-estate ads in the experiment only get the suggester in variant B
        val isEligible = ad.status == AdStatus.Active
            && ad.vasSuggester != null
            && !ad.isPromoted
            && !(isEligibleForVasSuggesterRealEstatesExperiment(country, ad)
                && !experimentHelper.isBVariantOfABExperiment("OLXEU-41847"))
        if (!isEligible) {
            return false
        }
        val dismissedVasSuggesterEntries = vasSuggesterDatastore.getDismissedVasSuggesterEntries()
        return dismissedVasSuggesterEntries.none { suggester -> suggester.adId == ad.id }
    }

    /**
     * The first matching case wins and later checks are skipped, so an ad that is both extendable
     * and missing a salary gets only the extend banner.
     */
    suspend fun getBanner(ad: MyAd, actions: List<ActionDefinition>): Banner? {

        return when {

            hasExtend(ad, actions) -> {
                Banner.Extend(ad.daysToExpire)
            }

            hasAddSalary(ad) -> {
                // With a cap of 2, the third qualifying job ad falls through to the later checks
                // until reset is called.
                shownSalaryBanners++
                val uplift = SalaryIncreaseMarkets.getUpliftByCountryCode(country)
                Banner.Salary(uplift)
            }

            hasVasSuggester(ad) -> {
                val type = ad.vasSuggester?.type?.let { VasSuggesterType.fromString(it) }
                // An unrecognised type string is logged and yields no banner instead of falling
                // through to the reposting check.
                if (type != null && ad.vasSuggester != null) {
                    Banner.VasSuggester(type, ad.vasSuggester.maxPercentageViewUplift)
                } else {
                    bugTracker.log("Invalid VasSuggester type: ${ad.vasSuggester?.type}")
                    null
                }
            }

            hasRepostingError(ad) -> {
                // A missing error message makes getBanner return null rather than build a
                // reposting banner.
                Banner.Reposting(ad.repostingStatus?.message ?: return null)
            }

            else -> null
        }
    }

    fun reset() {
        shownSalaryBanners = 0
    }

    companion object {
        private const val MAX_SALARY_BANNERS = 2
        private val SALARY_BANNER_MIN_DAYS_OLD = TimeUnit.DAYS.toMillis(1)
        private const val SALARY_BANNER_MIN_SE = 3

        private val EXPERIMENT_RE_CATEGORY_IDS = setOf(1307, 709)

        /**
         * True only for Poland and an ad with at least one category id in
         * EXPERIMENT_RE_CATEGORY_IDS.
         */
        fun isEligibleForVasSuggesterRealEstatesExperiment(country: Country, ad: MyAd): Boolean =
            country == Country.Poland
                && ad.categories.any { EXPERIMENT_RE_CATEGORY_IDS.contains(it.id) }
    }
}
