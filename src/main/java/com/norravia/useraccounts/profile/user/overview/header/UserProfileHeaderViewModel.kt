/*
 * Loads and holds the state of the user profile header, built from the user profile and, when
 * verification is on, the user's business data. fetchData runs both requests at the same time and
 * turns their results into an optional verification banner plus the profile fields. It then
 * publishes Loading, Loaded or Error through a state flow kept in SavedStateHandle. onBannerClose
 * and onShowProfileClicked only work once a Loaded state exists, because both read its model.
 */
package com.norravia.useraccounts.profile.user.overview.header

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.UserProfileBannerRepository
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.profile.user.ErrorState
import com.norravia.useraccounts.profile.user.LoadingState
import com.norravia.useraccounts.profile.user.UserProfileViewModel
import com.norravia.useraccounts.profile.user.overview.header.factory.UserProfileBannerFactory
import com.norravia.useraccounts.profile.user.overview.header.model.UserProfileHeaderModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class UserProfileHeaderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: UserProfileRepository,
    private val businessDataRepository: BusinessDataRepository,
    private val bannerRepository: UserProfileBannerRepository,
    private val bannerFactory: UserProfileBannerFactory,
    private val experimentHelper: ExperimentHelper,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val newVerificationEnabled: Provider<Boolean>
) : UserProfileViewModel<UserProfileHeaderViewModel.State>() {

    /**
     * shouldBeSaved rejects every LoadingState, so State.Loading is the one state here that is
     * never handed to the saved state; Init, Loaded and Error are.
     */
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        key = "UserProfileHeaderViewModel.State",
        value = MutableStateFlow<State>(value = State.Init),
        shouldBeSaved = { stateToSave -> stateToSave !is LoadingState },
    )

    sealed interface Event {
        data class ShowUserProfile(
            val hasShopData: Boolean,
            val userId: String,
            val userUUID: String?
        ) : Event
    }

    /**
     * Serializable is required because the state is stored through SavedStateHandle, so every
     * model a state carries must be serializable as well.
     */
    sealed interface State : Serializable {
        data object Init : State
        object Loading : State, LoadingState
        data class Loaded(val model: UserProfileHeaderModel) : State
        data class Error(override val throwable: Throwable) : State, ErrorState
    }

    override val state = _state.asStateFlow()
    /**
     * A Channel, read through receiveAsFlow, hands each event to a single collector once. send
     * suspends until the event is received.
     */
    private val _event = Channel<Event>()
    val event = _event.receiveAsFlow()

    override fun fetchData() {
        viewModelScope.launch {
            _state.value = State.Loading
            runCatching {
                // Business data is requested only when verification is enabled. Otherwise the
                // result stays null and the header is built as non-business with no banner.
                val businessDataResult = if (isVerificationEnabled()) {
                    // Each result is wrapped in runCatching inside its async block, so a failure
                    // comes back as a value rather than cancelling the sibling request. It is
                    // raised again by getOrThrow below.
                    async { runCatching { businessDataRepository.getData() }
                        .recoverCatching { ex ->
                            // a user without declared business data gets the header without a banner
                            when (ex) {
                                // Any other exception is rethrown into the Result, so it fails the
                                // whole load.
                                BusinessDataExceptions.UserNotDeclared -> null
                                else -> throw ex
                            } }
                    }
                } else { null }

                val profileResult = async {
                    runCatching { profileRepository.getUserProfile() }
                }

                // getOrThrow raises a failure from either request into the outer runCatching,
                // which turns it into State.Error; no partial Loaded state is ever published.
                val businessData = businessDataResult?.await()?.getOrThrow()
                val userProfile = profileResult.await().getOrThrow()

                // The banner is null when there is no business data or no verification status. It
                // is also null when the banner with that name was closed before. For example, a
                // closed banner named X is dropped even if the status still maps to X.
                val bannerModel = businessData
                    ?.verificationStatus
                    ?.let {
                        bannerFactory.createFromBusinessVerificationStatus(
                            status = it,
                            hasVat = businessData.hasVat,
                        )
                    }
                    ?.let { model ->
                        model.takeIf {
                            bannerRepository.wasBannerClosed(model.name).not()
                        }
                    }

                val data = UserProfileHeaderModel(
                    bannerModel = bannerModel,
                    isBusiness = businessData != null,
                    hasShopData = userProfile.hasShopData,
                    userId = userProfile.id,
                    userUUID = userProfile.uuid,
                    photoUrl = userProfile.photoUrl,
                    verificationEnabled = isVerificationEnabled()
                )

                _state.value = State.Loaded(
                    model = data
                )
            }
                .onFailure {
                    _state.value = State.Error(it)
                }
        }
    }

    /**
     * Verification counts as enabled if either the injected flag or the experiment flag is true.
     * Both are read again on every call.
     */
    private fun isVerificationEnabled(): Boolean =
        newVerificationEnabled.get() ||
            experimentHelper.isFeatureFlagEnabled("UACC-157")

    fun onBannerClose() {
        viewModelScope.launch {
            // The cast requires the state to be Loaded. Any other state throws inside this
            // coroutine.
            val bannerModel = (state.value as State.Loaded).model.bannerModel

            // Storing the closed banner's name lets a later fetchData filter it out through
            // wasBannerClosed.
            bannerModel?.name.let { bannerName ->
                bannerName?.let { bannerRepository.setBannerClosed(it) }
            }

            // The banner is also cleared from the current model, so the header hides it without
            // reloading.
            _state.mutateDerived { state: State.Loaded ->
                state.copy(
                    model = state.model.copy(
                        bannerModel = null
                    )
                )
            }
        }
    }

    fun onShowProfileClicked() {
        viewModelScope.launch {
            // Like onBannerClose, this requires a Loaded state. The event copies the current ids
            // and the shop flag for the collector of event.
            val currentState = (_state.value as State.Loaded).model
            _event.send(
                Event.ShowUserProfile(
                    hasShopData = currentState.hasShopData,
                    userId = currentState.userId,
                    userUUID = currentState.userUUID
                )
            )
        }
    }
}
