/*
 * Runs the candidate profile screen, a tabbed ViewPager2 under a toolbar, driven by
 * CandidateProfileViewModel. onCreate binds the layout, sets up the pager and tab strip, and then
 * observes the view model's navigation and state streams. Navigation events turn into tracking
 * calls, dialogs, snackbars, URL launches or an edit-profile activity. The Location that activity
 * returns is passed back into the view model. State updates apply the intent's requested tab once
 * and show errors as snackbars, while page swipes are reported to the tracker before vm.selectTab
 * records them.
 */
package com.syletia.candidateprofile.profile

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norravia.common.model.Location
import com.norravia.navigation.LegacyIds
import com.norravia.ui.setContentViewDataBinding
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.databinding.ActivityCandidateprofileBinding
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter
import com.syletia.candidateprofile.profile.ui.dashboard.settings.NotificationSettingsFragment
import com.syletia.candidateprofile.profile.ui.dashboard.settings.VisibilitySettingsFragment
import com.syletia.candidateprofile.profile.ui.popup.CompletedProfileDialogFragment
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.syletia.candidateprofile.utils.SnackbarUtils
import com.syletia.candidateprofile.utils.openUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CandidateProfileActivity : Hilt_CandidateProfileActivity() {

    private val vm: CandidateProfileViewModel by viewModels()
    /**
     * Set once the first Success state has applied or tracked the initial tab, so later Success
     * emissions leave the user's tab alone; it is a plain field, so a recreated activity starts
     * with it false again.
     */
    private var tabRestored: Boolean = false
    /**
     * Registered as a field initializer so it exists before the activity starts. A RESULT_OK
     * carrying a "location" Location forwards it to the view model, an OK without that extra does
     * nothing, and a cancel is only tracked.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val extra = it.data?.getParcelableExtra<Location>("location")
            if (extra != null) {
                extra.toString()
                vm.openPreferredLocationEditDialog(extra)
            }
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            tracker.trackEvent("jobs_cancel_preferred_location")
        }
    }

    private fun getInitialTab(): Int {
        // Returns 0 when the "tabChoosen" extra is absent; any present value must be an Int,
        // because the cast throws for other types.
        val tabExtra = intent.extras?.get("tabChoosen")
        var tab: Int = 0
        if (tabExtra != null) {
            tab = tabExtra as Int
        }
        return tab
    }

    @Inject
    lateinit var tracker: CandidateProfileTracker
    /**
     * Assigned inside the binding block in onCreate and read by every snackbar in handleState and
     * handleEvent.
     */
    private lateinit var mainContainerView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block runs with the binding as receiver, so pager, tabs and mainContainer are its
        // views.
        setContentViewDataBinding<ActivityCandidateprofileBinding>(ActivityCandidateprofileBinding::inflate) {
            viewModel = vm
            setupPager(pager, tabs)
            mainContainerView = mainContainer
        }

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_olx_jobs_section)
        // Called after binding so mainContainerView is initialized before any observed state or
        // event can show a snackbar.
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes this screen; other items return false so default
            // handling still applies.
            android.R.id.home -> {
                finish()
                true
            }

            else -> false
        }
    }

    private fun observeViewModel() {
        with(vm) {
            navigation.observe(this@CandidateProfileActivity, ::handleEvent)
            state.observe(this@CandidateProfileActivity, ::handleState)
        }
    }

    private fun setupPager(pager: ViewPager2, tabs: TabLayout) {
        val adapter = CandidateProfileAdapter(this)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // vm.tabPosition still holds the previous tab here, giving the tracker an
                // old-to-new pair; vm.selectTab must stay after this call.
                tracker.onTabChanged(vm.tabPosition.value, position, true)
                // Only the dashboard tab reports recommendations, and a null recommendations
                // holder is passed on as a null list.
                if (position == CandidateProfileAdapter.CandidateProfileTabs.DASHBOARD_TAB.ordinal) {
                    val profilePageFragment = vm.profilePage.value
                    val  recommendations= vm.recommendations.value
                    tracker.trackRecommendations(
                        profilePageFragment,
                        recommendations?.recommendations
                    )
                }
                vm.selectTab(position)
            }
        })
        // Tab titles come from the adapter's getTabTitle for each position.
        TabLayoutMediator(tabs, pager) { tab, pos -> bindTab(adapter, tab, pos) }.attach()
    }

    private fun bindTab(adapter: CandidateProfileAdapter, tab: TabLayout.Tab, position: Int) {
        tab.setText(adapter.getTabTitle(position))

    }

    /**
     * Example: with tabChoosen=2 the first Success tracks tab 2, selects it and sets tabRestored.
     * With no extra it tracks the "jobs_dashboard" page instead. A negative value matches neither
     * branch, so nothing is tracked and the flag stays false.
     */
    private fun handleState(state: CandidateProfileViewModel.UiState) {
        when (state) {
            is CandidateProfileViewModel.UiState.Success -> {
                // The initial tab from the intent is applied and tracked only once
                if (getInitialTab() > 0 && !tabRestored) {
                    tracker.trackTab(getInitialTab(), false)
                    vm.selectTab(getInitialTab())
                    tabRestored = true
                } else if (getInitialTab() == 0 && !tabRestored) {
                    tracker.trackPage("jobs_dashboard")
                    tabRestored = true
                }
            }
            is CandidateProfileViewModel.UiState.ErrorMessage -> {
                // A null message falls back to the generic something-went-wrong string.
                val message = state.message ?: getString(R.string.something_went_wrong)
                SnackbarUtils.showSnackbar(mainContainerView, message)
            }
            is CandidateProfileViewModel.UiState.Error -> {
                val message =
                    state.error.localizedMessage ?: getString(R.string.something_went_wrong)
                SnackbarUtils.showSnackbar(mainContainerView, message)

            }
        }
    }

    /**
     * Maps each navigation event to one action: ad clicks are tracked before opening the ad,
     * settings and visibility dialogs are tracked before being shown, and delete and save events
     * only show a snackbar.
     */
    private fun handleEvent(event: CandidateProfileViewModel.NavigationEvent) {
        event.toString()
        when (event) {
            is CandidateProfileViewModel.NavigationEvent.OpenAd -> {
                tracker.trackAdClick(event.adId, event.source)
                openAd(event.adId)

            }
            is CandidateProfileViewModel.NavigationEvent.OpenProfileEditor -> openCandidateProfileUrl()
            is CandidateProfileViewModel.NavigationEvent.OpenPreferences -> openPreferencesUrl()
            is CandidateProfileViewModel.NavigationEvent.OpenSettings -> {
                tracker.trackEvent("jobs_preferred_notifications_click")
                NotificationSettingsFragment().show(supportFragmentManager, null)
            }
            is CandidateProfileViewModel.NavigationEvent.OpenRecommendations -> SnackbarUtils.showSnackbar(
                mainContainerView,
                getString(R.string.changes_saved)
            )
            is CandidateProfileViewModel.NavigationEvent.ProfileDeleted -> {
                SnackbarUtils.showSnackbar(
                    mainContainerView,
                    getString(R.string.cp_profile_deleted)
                )
            }
            is CandidateProfileViewModel.NavigationEvent.PreferencesDeleted -> {
                SnackbarUtils.showSnackbar(
                    mainContainerView,
                    getString(R.string.cp_preferences_deleted)
                )
            }

            is CandidateProfileViewModel.NavigationEvent.OpenSearch -> {
                CompletedProfileDialogFragment().show(supportFragmentManager, null)
            }

            is CandidateProfileViewModel.NavigationEvent.OpenJobSearch -> {
                tracker.trackEvent("jobs_cp_visibility_click")
                VisibilitySettingsFragment().show(supportFragmentManager, null)
            }

            is CandidateProfileViewModel.NavigationEvent.OpenAdsFilter -> {
                // The preferred-location tracking uses firstFlag only when secondFlag is set; the
                // profile editor opens in either case.
                if (event.secondFlag) {
                    tracker.trackPreferredLocation(event.firstFlag)
                }
                openAddProfile()
            }
        }
    }

    private fun openAd(adId: String) = startActivity(LegacyIds.adIntent(this, adId))

    /**
     * The edit intent is marked as adding, and its result returns through editLauncher.
     */
    private fun openAddProfile() {
        val intent = LegacyIds.editProfileIntent(this)
        intent.putExtra("isAdding", true)
        editLauncher.launch(intent)
    }

    /**
     * Both URL helpers read their target from string resources and pass it to openUrl.
     */
    private fun openCandidateProfileUrl() {
        val urlToOpen = getString(R.string.jobs_candidate_profile_url)
        openUrl(urlToOpen)
    }

    private fun openPreferencesUrl() {
        val urlToOpen = getString(R.string.jobs_preferences_url)
        openUrl(urlToOpen)
    }

    companion object

}
