/*
 * Supplies the candidate-profile ViewPager2 with one fragment per tab and with each tab's title.
 * Tabs come from the nested enum, whose availability flags decide how many pages the pager shows.
 * The position passed to createFragment and getTabTitle indexes the enum in declaration order.
 */
package com.syletia.candidateprofile.profile.ui

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.profile.ui.dashboard.DashboardFragment
import com.syletia.candidateprofile.profile.ui.preferences.PreferencesFragment
import com.syletia.candidateprofile.profile.ui.profile.ProfileFragment
import com.syletia.laquesis.main.Laquesis

class CandidateProfileAdapter(val activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Position is used as the enum ordinal, so 0 is the dashboard, 1 the profile and 2 the
        // preferences, whichever flags are on.
        return when (CandidateProfileTabs.values()[position]) {
            CandidateProfileTabs.DASHBOARD_TAB -> DashboardFragment.newInstance()
            CandidateProfileTabs.PROFILE_TAB -> ProfileFragment.newInstance()
            CandidateProfileTabs.PREFERENCES_TAB -> PreferencesFragment.newInstance()
        }
    }

    /**
     * Counts only the tabs whose flag was on. With just two flags enabled this returns 2, so the
     * pager asks for positions 0 and 1.
     */
    override fun getItemCount() = CandidateProfileTabs.values().filter { it.isAvailable }.size

    fun getTabTitle(position: Int) = activity.getString(
        CandidateProfileTabs.values()[position].titleRes
    )

    /**
     * Each entry's flag is read once, when the enum is first initialised, so isAvailable stays
     * fixed for the rest of the process.
     */
    enum class CandidateProfileTabs(@StringRes val titleRes: Int, val isAvailable: Boolean) {
        DASHBOARD_TAB(
            R.string.my_olx_jobs_dashboard,
            Laquesis.isFlagEnabled("KUNA-677")
        ),
        PROFILE_TAB(
            R.string.my_olx_jobs_candidate_profile,
            Laquesis.isFlagEnabled("KUNA-932")
        ),
        PREFERENCES_TAB(
            R.string.my_olx_jobs_preferences,
            Laquesis.isFlagEnabled("JOBS-1059")
        ),
        ;
    }
}
