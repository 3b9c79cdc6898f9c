/*
 * Backs the owner-actions screen for one of the user's ads. It loads the ad model, turns button
 * presses and deep-link actions into tracking calls and one-shot navigation events, and runs the
 * free refresh itself. The ad id and status come from SavedStateHandle, and the Ad object is read
 * from CurrentAdsController each time ad is accessed. Results leave through three outputs:
 * myAdModel holds state, ownerActionEvents carries navigation and uiEvent carries errors. Button
 * presses go through onActionPressed, which checks SMS verification before handleAction dispatches
 * on the action type.
 */
package com.norravia.myads.impl.owneractions

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.actions.AdVerificationRepository
import com.norravia.myads.impl.actions.datasource.MyAdsActionsRepository
import com.norravia.myads.impl.ad.GetMyAdUseCase
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.tracking.OwnerActionsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
internal class OwnerActionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val myAdUseCase: GetMyAdUseCase,
    private val adVerificationRepository: AdVerificationRepository,
    private val actionsRepository: MyAdsActionsRepository,
    private val currentAdsController: CurrentAdsController,
    private val tracker: OwnerActionsTracker
) : ViewModel() {

    /**
     * Stays null until getOwnerActions succeeds, and a later failure leaves the last emitted model
     * in place.
     */
    private val _myAdModel = MutableStateFlow<MyAdModel?>(null)
    val myAdModel: StateFlow<MyAdModel?> = _myAdModel.asStateFlow()

    /**
     * Re-read from the controller on every access, so it reflects the controller's current ad
     * rather than a snapshot taken at construction.
     */
    val ad: Ad
        get() = currentAdsController.getAd(adId)

    /**
     * Uses the saved-state id first and falls back to the current ad's id; either string goes
     * through toInt, which throws NumberFormatException on a non-numeric value.
     */
    fun getAdId(): Int = (adId ?: ad.id).toInt()

    /**
     * Both values are read once at construction and are null when the caller did not supply the
     * key.
     */
    private val adId = savedStateHandle.get<String?>(KEY_AD_ID)
    private val adStatusName = savedStateHandle.get<String?>(KEY_AD_STATUS)

    /**
     * These are channels rather than state flows, so each event is consumed once. receiveAsFlow
     * splits events among collectors instead of broadcasting them, and send suspends once the
     * default buffer is full.
     */
    private val _ownerActionEvents = Channel<OwnerActionEvent>(Channel.BUFFERED)
    val ownerActionEvents: Flow<OwnerActionEvent>
        get() = _ownerActionEvents.receiveAsFlow()

    private val _uiEvent = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent: Flow<UiEvent>
        get() = _uiEvent.receiveAsFlow()

    sealed class UiEvent {
        class HandleError(val error: Throwable) : UiEvent()
        class ShowErrorMessage(val message: String?) : UiEvent()
    }

    sealed class OwnerActionEvent {
        /**
         * scrollToKey carries the pressed button's extra string unchanged.
         */
        class EditAd(val adId: Int, val scrollToKey: String?) : OwnerActionEvent()
        class EditAdWithDeliveryTurnedOn(val adId: Int, val scrollToKey: String?) : OwnerActionEvent()
        class PromoteAd(
            val adId: Int,
            val categoryId: Int? = null,
            val productPreselection: String? = null,
            val vasFlow: String? = null
        ) : OwnerActionEvent()

        class ActivateAd(
            val ad: Ad? = null,
            val adId: Int? = null,
            val vasFlow: String? = null
        ) : OwnerActionEvent()

        class RemoveAd(val adId: Int) : OwnerActionEvent()
        class DeactivateAd(val adId: Int) : OwnerActionEvent()
        class RefreshAd(val adId: Int) : OwnerActionEvent()
        class ExtendAd(val adId: Int) : OwnerActionEvent()
        class ReeditAd(val adId: Int) : OwnerActionEvent()
        /**
         * Sent only after a free refresh reports success.
         */
        class AdActionFinished(val actionType: ActionType) : OwnerActionEvent()
        class Reposting(
            val adId: Int,
            val adTitle: String,
            val enabled: Boolean,
            val categories: List<MyAdModel.Category>
        ) : OwnerActionEvent()

        class GoToStats(val adId: Int) : OwnerActionEvent()
        data object VerifyUser : OwnerActionEvent()
    }

    /**
     * Maps one action type to its tracking call and its event. Types not listed fall into the
     * no-op branch, so a new ActionType does nothing until it gets a case here.
     */
    private suspend fun handleAction(
        adModel: MyAdModel,
        buttonDefinition: MyAdModel.ActionDefinition,
        isFromAdDetails: Boolean
    ) {
        when (buttonDefinition.type) {
            ActionType.REFRESH -> {
                tracker.trackPushUpAd(adModel.id, isFromAdDetails, adModel.categories)
                // extra is converted with toString, so a null extra is tracked as the text "null".
                tracker.trackPriceImpression(adModel.id, buttonDefinition.extra.toString(), adModel.categories)
                _ownerActionEvents.send(OwnerActionEvent.RefreshAd(adModel.id))
            }
            // Unlike the other branches, this one passes the view model's ad from the controller
            // rather than data from adModel. It returns at once because refreshAd launches its own
            // coroutine.
            ActionType.REFRESH_FOR_FREE -> refreshAd(ad, adModel.id, adModel.categories, isFromAdDetails)
            ActionType.PROMOTE -> promoteAd(adModel, buttonDefinition, isFromAdDetails)
            ActionType.EDIT -> {
                tracker.trackEditAd(adModel.id, isFromAdDetails, adModel.categoryId.toString(), true)
                _ownerActionEvents.send(OwnerActionEvent.EditAd(adModel.id, buttonDefinition.extra))
            }
            ActionType.EDIT_WITH_DELIVERY_TURNED_ON -> {
                tracker.trackEditAdWithDeliveryTurnedOn(
                    adModel.id,
                    isFromAdDetails,
                    adModel.categoryId.toString(),
                    true
                )
                _ownerActionEvents.send(
                    OwnerActionEvent.EditAdWithDeliveryTurnedOn(adModel.id, buttonDefinition.extra)
                )
            }
            ActionType.EXTEND -> {
                tracker.trackExtendAd(adModel.id, isFromAdDetails)
                _ownerActionEvents.send(OwnerActionEvent.ExtendAd(adModel.id))
            }
            ActionType.REEDIT -> _ownerActionEvents.send(OwnerActionEvent.ReeditAd(adModel.id))
            ActionType.GO_TO_STATS -> {
                tracker.trackGoToStats(adModel.id, adModel.categories)
                _ownerActionEvents.send(OwnerActionEvent.GoToStats(adModel.id))
            }
            ActionType.ACTIVATE -> {
                tracker.trackActivateAd(adModel.id, isFromAdDetails, adModel.status)
                // Only unpaid and archived ads get a flow label; every other status sends null.
                val vasFlow = when (adModel.status) {
                    MyAdStatus.UNPAID -> tracker.unpaidTabVasFlow
                    MyAdStatus.ARCHIVE -> tracker.archiveTabVasFlow
                    else -> null
                }
                _ownerActionEvents.send(OwnerActionEvent.ActivateAd(adId = adModel.id, vasFlow = vasFlow))
            }
            ActionType.REMOVE -> _ownerActionEvents.send(OwnerActionEvent.RemoveAd(adModel.id))
            ActionType.DEACTIVATE -> _ownerActionEvents.send(OwnerActionEvent.DeactivateAd(adModel.id))
            ActionType.REPOSTING_ENABLE,
            ActionType.REPOSTING_DISABLE -> {
                tracker.trackReposting(adModel.id)
                _ownerActionEvents.send(
                    OwnerActionEvent.Reposting(
                        adId = adModel.id,
                        adTitle = adModel.title,
                        enabled = ActionType.REPOSTING_DISABLE == buttonDefinition.type,
                        categories = adModel.categories
                    )
                )
            }

            else -> {
                /* NO-OP */
            }
        }
    }

    private suspend fun promoteAd(
        adModel: MyAdModel,
        buttonDefinition: MyAdModel.ActionDefinition,
        isFromAdDetails: Boolean
    ) {
        // A non-null extra marks a suggester button: the extra is forwarded as productPreselection
        // with the suggester flow label. Otherwise no preselection is sent and the generic promote
        // label is used.
        val (extra, vasFlow) = if (buttonDefinition.extra != null) {
            val vasFlow = tracker.vasSuggesterVasFlow
            val extra = buttonDefinition.extra

            tracker.trackVasSuggesterPromoteAd(adModel, buttonDefinition.extraTrackingParams)

            extra to vasFlow
        } else {
            val vasFlow = tracker.promoteVasFlow
            tracker.trackPromoteAd(adModel.id, isFromAdDetails)

            null to vasFlow
        }
        _ownerActionEvents.send(OwnerActionEvent.PromoteAd(adModel.id, adModel.categoryId, extra, vasFlow))
    }

    /**
     * Launches on io and returns immediately. Success requires both that no exception is thrown
     * and that isSuccess is true, so a thrown error and a failed result both become
     * ShowErrorMessage with a null message.
     */
    @VisibleForTesting
    internal fun refreshAd(
        ad: Ad,
        adId: Int,
        categories: List<MyAdModel.Category>,
        isFromAdDetails: Boolean
    ) {
        viewModelScope.launch(dispatchers.io) {
            tracker.trackRefreshForFreeAd(ad, adId, isFromAdDetails, categories)
            val result = runCatching { actionsRepository.refreshAd(adId).isSuccess }.getOrElse { false }

            if (result) {
                _ownerActionEvents.send(
                    OwnerActionEvent.AdActionFinished(ActionType.REFRESH_FOR_FREE)
                )
            } else {
                _uiEvent.send(UiEvent.ShowErrorMessage(null))
            }
        }
    }

    /**
     * Fetches the model on io. The use case is told the ad is active only when the saved status is
     * exactly "ACTIVE", so a missing status counts as inactive. A failed Result and a thrown
     * exception both end up as HandleError.
     */
    fun getOwnerActions(adId: Int) {
        viewModelScope.launch(dispatchers.io) {
            try {
                val isAdActive = adStatusName == "ACTIVE"
                val result = myAdUseCase(adId, isAdActive)

                result.onSuccess { adModel ->
                    _myAdModel.emit(adModel)
                }
                    .onFailure { error ->
                        _uiEvent.send(UiEvent.HandleError(error))
                    }
            } catch (e: Throwable) {
                _uiEvent.send(UiEvent.HandleError(e))
            }
        }
    }

    /**
     * Launches without an explicit dispatcher, unlike the other entry points. A failed
     * verification check throws through getOrThrow and is reported as HandleError. When
     * verification is required, VerifyUser is sent and the action itself is skipped.
     */
    fun onActionPressed(
        adModel: MyAdModel,
        buttonDefinition: MyAdModel.ActionDefinition,
        isFromAdDetails: Boolean
    ) {
        viewModelScope.launch {
            try {
                val isSmsVerificationRequired = adVerificationRepository.checkSmsVerificationStatus(adModel.id)
                    .getOrThrow()

                if (isSmsVerificationRequired) {
                    _ownerActionEvents.send(OwnerActionEvent.VerifyUser)
                    return@launch
                }

                handleAction(adModel, buttonDefinition, isFromAdDetails)
            } catch (e: Throwable) {
                _uiEvent.send(UiEvent.HandleError(e))
            }
        }
    }

    fun startDeepLinkAction(action: String?) {
        // Proceeds only when isValid accepts the id; otherwise nothing is launched. Action strings
        // not matched below are ignored silently.
        getAdId().takeIf(::isValid)?.let { adId ->
            viewModelScope.launch(dispatchers.io) {
                when (action) {
                    "bundles:promote" -> {
                        // Deep-link promotion carries only the id and leaves category,
                        // preselection and flow at their null defaults.
                        val event = OwnerActionEvent.PromoteAd(adId = adId)
                        _ownerActionEvents.send(event)
                    }

                    "adding:extend" -> {
                        tracker.trackExtendAd(adId, true)
                        val event = OwnerActionEvent.ExtendAd(adId)
                        _ownerActionEvents.send(event)
                    }

                    "myaccount:activate" -> {
                        // Picks the tracking overload: the full ad when the controller's ad id
                        // differs from INVALID_AD_ID, otherwise the numeric id with a null status.
                        // The event carries the controller's ad in both cases.
                        if (ad.id != INVALID_AD_ID) {
                            tracker.trackActivateAd(ad, true)
                        } else {
                            tracker.trackActivateAd(adId, true, null)
                        }

                        val event = OwnerActionEvent.ActivateAd(ad = ad)
                        _ownerActionEvents.send(event)
                    }

                    "ad:extend" -> {
                        // refreshAd starts a second coroutine of its own, with no categories and
                        // isFromAdDetails set to true.
                        refreshAd(ad, adId, emptyList(), true)
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_AD_ID = "adId"
        const val KEY_AD_STATUS = "adStatus"

        /**
         * Compared as a string against ad.id when choosing how to track a deep-link activation.
         */
        private const val INVALID_AD_ID = "0"
    }
}
