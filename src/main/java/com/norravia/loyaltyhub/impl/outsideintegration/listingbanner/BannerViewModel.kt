package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerData
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerEvent
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerInput
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.reward.RewardBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.signin.SignInBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.VerifyPhoneBanner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

const val HelpCenterLink = "https://help.example/article/3-2-1-start"

@HiltViewModel
class BannerViewModel @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val userSession: UserSession,
    private val welcomeProgramApi: WelcomeProgramApi,
    val banners: Map<Class<out Banner>, @JvmSuppressWildcards Provider<Banner>>,
    val locale: Locale,
) : ViewModel() {
    /**
     * Holds the banner picked by refreshBanner; it is null until the first refresh finishes, and
     * stays null when BL-3206 is on.
     */
    private val currentBanner = MutableStateFlow<Banner?>(null)

    /**
     * Follows the state flow of whichever banner is current and drops the previous one on each
     * change; with no banner it emits null. Eager sharing keeps the latest value ready before
     * anyone collects.
     */
    val state: StateFlow<BannerData?> = currentBanner
        .flatMapLatest { it?.state ?: MutableStateFlow(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A default Channel has no buffer, so each send suspends until a collector of events takes the
     * value.
     */
    private val _events = Channel<BannerEvent>()

    /**
     * Joins this view model's own events with those of the current banner; receiveAsFlow gives
     * each event to only one collector.
     */
    val events : Flow<BannerEvent> = merge(
        _events.receiveAsFlow(),
        currentBanner.flatMapLatest { it?.events?.receiveAsFlow() ?: emptyFlow() },
    )

    // Returns null when the status request fails.
    private suspend fun isEligibleForWelcomeProgram(): UserStatus? {
        // Any exception thrown by the request becomes null, which sends the caller to the reward
        // banner.
        return runCatching {
            welcomeProgramApi.getUserStatus().data
        }.getOrNull()
    }

    /**
     * Input arriving while no banner is set is dropped.
     */
    fun input(bannerInput: BannerInput) {
        currentBanner.value?.input(bannerInput)
    }

    fun refreshBanner(isAfterLogin: Boolean = false) {
        viewModelScope.launch {
            currentBanner.value = when {
                // This flag is checked first and hides every banner.
                experimentHelper.isFeatureFlagEnabled("BL-3206") -> null
                // With BL-2928 off, the reward banner is shown whether or not the user is logged
                // in.
                !experimentHelper.isFeatureFlagEnabled("BL-2928") ->
                    banners[RewardBanner::class.java]?.get()
                !userSession.isUserLoggedIn() -> banners[SignInBanner::class.java]?.get()
                else -> {
                    // Only logged-in users with BL-2928 on get as far as the status request.
                    val userStatus = isEligibleForWelcomeProgram()
                    when(userStatus?.status) {
                        // The status is handed over before init runs, and only when the provider
                        // returns a VerifyPhoneBanner.
                        Status.VERIFICATION_REQUIRED -> banners[VerifyPhoneBanner::class.java]?.get().also {
                            (it as? VerifyPhoneBanner)?.setUserStatus(userStatus)
                        }
                        else -> {
                            // A null status from a failed request also reaches this branch but
                            // never sends the event, since null is not NOT_ELIGIBLE.
                            if (experimentHelper.isFeatureFlagEnabled("UL-3372") && isAfterLogin
                                && userStatus?.status == Status.NOT_ELIGIBLE
                            ) {
                                // The banner is not assigned until this send is collected.
                                _events.send(BannerEvent.NotEligibleForWelcomeProgram(userStatus.loyaltyStatus.status))
                            }
                            banners[RewardBanner::class.java]?.get()
                        }
                    }
                }
            }
            // init runs after assignment; a null banner skips it.
            currentBanner.value?.init(viewModelScope)
        }
    }
}
