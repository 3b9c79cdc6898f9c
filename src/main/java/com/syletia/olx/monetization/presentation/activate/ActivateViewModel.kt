package com.syletia.olx.monetization.presentation.activate

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.toList
import com.norravia.common.provider.UserTypeProvider
import com.norravia.ui.R
import com.syletia.olx.monetization.domain.model.ActivateStatus
import com.syletia.olx.monetization.domain.model.AdMetadata
import com.syletia.olx.monetization.domain.model.Product
import com.syletia.olx.monetization.domain.provider.AdActionsProvider
import com.syletia.olx.monetization.domain.usecase.GetVariantsUseCase
import com.syletia.olx.monetization.presentation.sellertakerate.ActivationType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The activation choice: asks to activate the ad; a free activation goes on to promote it, one that needs payment
 * offers the ways to pay (the seller take rate product handed in, the packet's single ad, its packages).
 */
@HiltViewModel
class ActivateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getVariantsUseCase: GetVariantsUseCase,
    private val userTypeProvider: UserTypeProvider,
    private val adActionsProvider: AdActionsProvider,
    val locale: Locale,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {

    private val adId: Int get() = savedStateHandle.get<Int>("ad_id") ?: 0
    private val sellerTakeRateProduct: Product? get() = savedStateHandle.get<Product>("seller_take_rate_product")

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()

    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    var categoryTagsVisible = false
        private set

    private var payment: ActivateStatus.PaymentRequired? = null

    init {
        viewModelScope.launch {
            adActionsProvider.activateAd(adId)
                .onSuccess { status ->
                    when (status) {
                        is ActivateStatus.Activated -> {
                            _uiState.value = UiState.Activated
                            _uiEvents.send(UiEvent.GoToVases(adId))
                        }
                        is ActivateStatus.PaymentRequired -> loadOptions(status)
                        is ActivateStatus.ValidationError -> _uiState.value = UiState.ValidationError(status.description)
                        ActivateStatus.Error -> _uiState.value = UiState.Error(IllegalStateException("Activation failed"))
                    }
                }
                .onFailure { _uiState.value = UiState.Error(it) }
        }
    }

    private suspend fun loadOptions(status: ActivateStatus.PaymentRequired) {
        payment = status
        getVariantsUseCase(packetIds(status), adId, status.zoneId)
            .onSuccess { variants ->
                val hasSellerTakeRateOption = sellerTakeRateProduct != null
                val hasVariants = variants.items.keys.any { it > 1 }
                _uiState.value = UiState.Success(
                    adTitle = status.adTitle,
                    categoryId = status.categoryId,
                    zoneId = status.zoneId,
                    zoneLabel = null,
                    adMetadata = variants.adMetadata,
                    listingFeeVisible = true,
                    hasSellerTakeRateOption = hasSellerTakeRateOption,
                    hasSingleVariant = variants.items[1]?.toList()?.any { it != null } == true,
                    hasVariants = hasVariants,
                    selectedType = null,
                    // Business sellers are pointed at packages; the take rate option is tagged new otherwise.
                    recommendedType = ActivationType.PACKAGE.takeIf { hasVariants && userTypeProvider.getUserType() == BUSINESS },
                    errorMessage = null,
                    track = true
                )
            }
            .onFailure { _uiState.value = UiState.Error(it) }
    }

    private fun packetIds(status: ActivateStatus.PaymentRequired) = listOfNotNull(status.packetId, status.megaPacketId)

    private fun updateSuccess(update: (UiState.Success) -> UiState.Success) {
        (_uiState.value as? UiState.Success)?.let { _uiState.value = update(it.copy(track = false)) }
    }

    fun selectType(type: ActivationType) = updateSuccess { it.copy(selectedType = type, errorMessage = null) }

    fun onNoOptionSelected() = updateSuccess { it.copy(errorMessage = R.string.multipay_activate_str_error_message) }

    fun onSellerTakeRate() {
        val state = _uiState.value as? UiState.Success ?: return
        send(UiEvent.GoToSellerTakeRate(adId, requireNotNull(sellerTakeRateProduct), requireNotNull(state.adMetadata)))
    }

    fun onPostAd() {
        val status = payment ?: return
        send(UiEvent.GoToPostAd(status.packetId, adId, status.zoneId))
    }

    fun onShowPackages() {
        val status = payment ?: return
        send(UiEvent.GoToPackages(packetIds(status), adId, status.zoneId))
    }

    /** Leaving promote after a free activation ends at the confirmation that the ad is active. */
    fun onVasesSkip() = send(UiEvent.GoToConfirmation(R.string.multipay_activate_confirmation, adId))

    fun checkCategoryTagsVisibility() {
        categoryTagsVisible = experimentHelper.isBVariantOfABExperiment(TAG_MKT_EXPERIMENT_ID)
    }

    private fun send(event: UiEvent) {
        viewModelScope.launch { _uiEvents.send(event) }
    }

    sealed class UiState {
        object Loading : UiState()
        object Activated : UiState()
        data class Error(val error: Throwable) : UiState()
        data class ValidationError(val description: String) : UiState()
        data class Success(
            val adTitle: String,
            val categoryId: String,
            val zoneId: String?,
            val zoneLabel: String?,
            val adMetadata: AdMetadata?,
            val listingFeeVisible: Boolean,
            val hasSellerTakeRateOption: Boolean,
            val hasSingleVariant: Boolean,
            val hasVariants: Boolean,
            val selectedType: ActivationType?,
            val recommendedType: ActivationType?,
            @StringRes val errorMessage: Int?,
            val track: Boolean,
        ) : UiState()
    }

    sealed class UiEvent {
        data class GoToVases(val adId: Int) : UiEvent()
        data class GoToPackages(val packetIds: List<String>, val adId: Int, val zoneId: String?) : UiEvent()
        data class GoToPostAd(val packetId: String, val adId: Int, val zoneId: String?) : UiEvent()
        data class GoToConfirmation(@StringRes val title: Int, val adId: Int) : UiEvent()
        data class GoToSellerTakeRate(val adId: Int, val sellerTakeRateProduct: Product, val adMetadata: AdMetadata) : UiEvent()
    }

    private companion object {
        const val BUSINESS = "business"
        const val TAG_MKT_EXPERIMENT_ID = "OLXEU-40669"
    }
}
