/*
 * Backs a screen listing the user's own ads: it exposes a screen-state flow, a paged ad list and
 * one-shot UI events. The first read of adsState starts loadState, which fetches an optional
 * discount banner and replaces the initial state with MyAdsState.MyAds. Bulk-selection calls only
 * change what is shown once that state exists. Onboarding and security-dialog calls read or record
 * flags through MyAdsPreferences and SecurityDialogHelper, and post events for the UI to act on.
 */
package pl.velvolin.fragments.myads

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.event.SingleLiveEvent
import com.norravia.listing.ExtendedProfile
import com.norravia.myads.MyAdListType
import com.norravia.myads.bulk.BulkAction
import com.norravia.myads.preferences.MyAdsPreferences
import com.norravia.myads.securitydialog.SecurityDialogHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.velvolin.fragments.myads.domain.GetMyAdsUseCase
import pl.velvolin.fragments.myads.domain.MyAd
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.settings.wallet.ExtendedProfileUseCase

@HiltViewModel
class MyAdsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val extendedProfileUseCase: ExtendedProfileUseCase,
    private val userNameProvider: UserNameProvider,
    private val adsUseCase: GetMyAdsUseCase,
    val securityDialogHelper: SecurityDialogHelper,
    val myAdsPreferences: MyAdsPreferences,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {

    /**
     * Every change is first assigned here and then pushed to _adsState, so the two stay equal.
     */
    private var currentState: MyAdsState = MyAdsState.InitialEmptyState

    // region list states
    private val _adsState = MutableStateFlow(currentState)
    /**
     * Set by onBulkAction; while it is non-null, isBulkMode is true.
     */
    private var bulkAction: BulkAction? = null
    /**
     * When select-all is on, this count is reported as checkedAdsCount in place of the set size.
     */
    private var bulkActionApplicableAds: Int = 0
    /**
     * Holds the ids the user toggled one by one; bulkCheckedIds exposes it read-only.
     */
    private val bulkCheckedIdSet = mutableSetOf<Int>()

    /**
     * Because this is lazy, loadState runs only on the first read. Collectors see
     * InitialEmptyState until the launched coroutine emits.
     */
    val adsState: StateFlow<MyAdsState> by lazy {
        loadState()
        return@lazy _adsState
    }

    /**
     * Turned on or off by onBulkSelectAll; any single toggle in onAdChecked turns it off.
     */
    var bulkSelectedAll = false
    val bulkCheckedIds: Set<Int> get() = bulkCheckedIdSet

    // endregion

    private fun <T> MutableSet<T>.addOrRemove(item: T) {
        // Toggles membership: checking id 7 twice leaves the set without 7.
        if (contains(item)) remove(item) else add(item)
    }

    // Returns the banner only if it differs from the one the user last dismissed
    private suspend fun getDiscountBanner(): ExtendedProfile.DiscountBanner? {
        // An empty numericUserId skips the profile request and gives null, and a failed result
        // also becomes null through getOrNull.
        val extendedProfile = userNameProvider.numericUserId.takeIf { it.isNotEmpty() }?.let { id ->
            extendedProfileUseCase.execute(ExtendedProfileUseCase.Params(id)).getOrNull()
        }
        // onDiscountClosed stores the closed banner's hash, so that banner stays hidden until a
        // banner with another hash arrives.
        return extendedProfile?.discountBanner?.takeIf { userNameProvider.lastDiscountBannerHash != it.hashCode() }
    }

    private fun updateBulkState(bulkState: MyAdsState.MyAds.Bulk) {
        // Bulk updates are dropped while the state is still the initial one.
        val currentAdsState = currentState as? MyAdsState.MyAds ?: return
        currentState = currentAdsState.copy(bulk = bulkState)
        _adsState.value = currentState
    }

    private val _adsEvents = SingleLiveEvent<MyAdsEvent>()
    val adsEvents: LiveData<MyAdsEvent> = _adsEvents

    private val adType: MyAdListType by lazy {
        // A missing or unrecognized "adsType" argument falls back to Active.
        MyAdListType.fromString(savedStateHandle.get<String>("adsType")) ?: MyAdListType.Active
    }

    /** List actions. */
    fun onAdChecked(adId: Int) {
        bulkSelectedAll = false
        bulkCheckedIdSet.addOrRemove(adId)
        updateBulkState(
            MyAdsState.MyAds.Bulk(
                checkedAdsCount = this.bulkCheckedIdSet.size,
                selectedAll = this.bulkSelectedAll
            )
        )
    }

    fun onBulkAction(action: BulkAction, bulkActionApplicableAds: Int) {
        this.bulkAction = action
        this.bulkActionApplicableAds = bulkActionApplicableAds

        // Starting a bulk action resets the count shown and clears bulkCheckedIdSet.
        bulkCheckedIdSet.clear()
        // Checked ids gathered before the action started are discarded, so selection restarts at
        // zero.
        updateBulkState(MyAdsState.MyAds.Bulk(checkedAdsCount = 0))
    }

    fun onBulkSelectAll(enabled: Boolean) {
        if (!enabled) {
            this.bulkCheckedIdSet.clear()
        }
        this.bulkSelectedAll = enabled
        updateBulkState(
            MyAdsState.MyAds.Bulk(
                checkedAdsCount = if (bulkSelectedAll) bulkActionApplicableAds else 0,
                selectedAll = bulkSelectedAll
            )
        )
        // Tells the UI to redraw the list so each item's checkbox matches the new selection.
        _adsEvents.value = MyAdsEvent.NotifyListChanged
    }

    fun onDiscountSelected() {
        // Does nothing before loading finishes or when no banner is shown.
        val state = currentState as? MyAdsState.MyAds ?: return
        val discountBanner = state.listHeaders.discountBanner ?: return
        _adsEvents.value = MyAdsEvent.DiscountClicked(discountBanner)
    }

    val isBulkMode: Boolean get() = bulkAction != null

    private fun loadState() {
        viewModelScope.launch {
            // A failure while fetching the banner still yields a MyAds state, just without a
            // banner.
            val discountBanner = runCatching { getDiscountBanner() }.getOrNull()
            currentState = MyAdsState.MyAds(MyAdsState.MyAds.ListHeaders(discountBanner))
            _adsState.emit(currentState)

            // Only the second element of the experiment result is used, as the on/off flag.
            val isEnabled = experimentHelper.getABCExperimentResult("OESX-2036").second
            if (isEnabled) {
                val showBulkOnboarding = myAdsPreferences.showBulkOnboarding()
                _adsEvents.postValue(MyAdsEvent.ShowBulkMenu(showBulkOnboarding))
                // Recording the flag after posting means later loads post ShowBulkMenu(false).
                if (showBulkOnboarding) myAdsPreferences.onBulkOnboardingShown()
            }
        }
    }

    fun loadItems(): Flow<PagingData<MyAd>> {
        // cachedIn keeps loaded pages in viewModelScope for re-collection, but each call builds a
        // new flow from the use case.
        return adsUseCase(adType).cachedIn(viewModelScope)
    }

    fun onActionsCollapsed(repostingShown: Boolean) {
        viewModelScope.launch {
            if (!repostingShown) return@launch
            // Reads only the current value of the preference flow, and records the onboarding only
            // if it was still due.
            if (myAdsPreferences
                    .showRepostingActionOnboarding()
                    .first()
            ) {
                myAdsPreferences.onRepostingActionOnboardingShown()
            }
        }
    }

    fun onDiscountClosed() {
        viewModelScope.launch {
            val listState = (currentState as? MyAdsState.MyAds) ?: return@launch
            // Saving the hash lets getDiscountBanner hide this same banner on later loads; the
            // header is then cleared.
            userNameProvider.lastDiscountBannerHash = listState.listHeaders.discountBanner.hashCode()
            currentState = listState.copy(listHeaders = MyAdsState.MyAds.ListHeaders(null))
            _adsState.emit(currentState)
        }
    }

    fun onMyAdsListReady() {
        viewModelScope.launch {
            // RepostingOnboarding is posted only while the preference still asks for it.
            // onRepostingOnboardingComplete records that it was shown.
            if (myAdsPreferences.showRepostingOnboarding()) {
                _adsEvents.postValue(MyAdsEvent.RepostingOnboarding)
            }
        }
    }

    fun onRepostingOnboardingComplete() {
        viewModelScope.launch {
            myAdsPreferences.onRepostingOnboardingShown()
        }
    }

    fun onSecurityDialogReady() {
        viewModelScope.launch {
            // Any failure from the helper is swallowed, so the dialog is simply not shown.
            runCatching {
                if (securityDialogHelper.shouldDisplayDialog()) {
                    _adsEvents.postValue(MyAdsEvent.ShowSecurityDialog)
                }
            }
        }
    }

    fun onSecurityDialogResult(openedSecurityPage: Boolean) {
        viewModelScope.launch {
            // Opening the security page and dismissing the dialog are recorded through separate
            // helper calls, and failures are ignored.
            runCatching {
                if (openedSecurityPage) {
                    securityDialogHelper.onSecurityPageOpened()
                } else {
                    securityDialogHelper.onDialogDismissed()
                }
            }
        }
    }
}
