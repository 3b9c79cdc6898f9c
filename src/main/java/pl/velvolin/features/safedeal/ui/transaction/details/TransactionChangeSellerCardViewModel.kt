/*
 * Drives the seller's card section on a transaction details screen. init decides whether the card
 * can be changed, loadCard fetches the seller on the IO dispatcher and maps the result to a state,
 * and changeCard submits a new card, reloading the seller when that fails. Each async step sets
 * Loading first, then posts a ChangeCardStateState to a StateFlow, while tooltip requests go
 * through a Channel as UiEffect. user and isEditable are shared by these calls, so init must run
 * before loadCard for postProperState to take the editable branch.
 */
package pl.velvolin.features.safedeal.ui.transaction.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.usecase.SellerTransferCardUseCase

@HiltViewModel
class TransactionChangeSellerCardViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val cardUseCase: SellerTransferCardUseCase
) : ViewModel() {

    /**
     * Only init sets this to true; nothing here sets it back to false.
     */
    private var isEditable: Boolean = false
    /**
     * Replaced on each successful loadSeller and left unchanged on failure, so postProperState may
     * still show a card from an earlier load.
     */
    var user: UserModel? = null

    /**
     * Null means nothing has been posted yet, as when init finds the seller conditions unmet.
     */
    private val _state: MutableStateFlow<ChangeCardStateState?> = MutableStateFlow(null)
    val state: StateFlow<ChangeCardStateState?> = _state.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until the UI collects; receiveAsFlow gives
     * each effect to one collector only.
     */
    private val _effect = Channel<UiEffect>()
    val effect = _effect.receiveAsFlow()

    // Editable: let the seller update the card; otherwise show the selected card or an error if none is selected.
    private fun postProperState() {
        // Example: editable with a loaded user gives UpdateSellerCardState; editable with user
        // null reaches the else branch, where card is forced to null, giving
        // DisplayCarsErrorState.
        val carState = if (isEditable && user != null) {
            ChangeCardStateState.UpdateSellerCardState(user!!)
        } else {
            val card =
                if (!isEditable) user?.cards?.firstOrNull { it.isSelected } else null
            if (card != null) {
                ChangeCardStateState.ShowCardState(card)
            } else {
                ChangeCardStateState.DisplayCarsErrorState
            }
        }
        _state.value = carState
    }

    fun changeCard(cardId: String, transaction: Transaction) = this.viewModelScope.launch {
        _state.value = ChangeCardStateState.Loading
        val result =
            withContext(dispatchers.io) {
                cardUseCase.changeCard(
                    adId = transaction.ad.id,
                    transactionId = transaction.id,
                    cardId = cardId
                )
            }
        // A failed change reloads the seller instead of posting an error, so the screen returns to
        // the editable or card state.
        if (result.isSuccess) _state.value = ChangeCardStateState.SellerCardChanged
        else loadCard(transaction)
    }

    fun init(seller: Boolean, transaction: Transaction) {
        // Only accepted transactions viewed by the seller touch state; any other case leaves it as
        // it was.
        if (transaction.statusShort == Transaction.StatusShort.accepted && seller) {
            if (transaction.status in arrayOf(
                    StatusDetails.SELLER_CARD_PAYMENT_ERROR,
                    StatusDetails.SELLER_CARD_PAYMENT_RETRY
                ) &&
                transaction.recipient.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
            ) {
                isEditable = true
                // state is read before loadCard replaces it with Loading, so the tooltip shows
                // only when the previous change had succeeded.
                loadCard(transaction, state.value == ChangeCardStateState.SellerCardChanged)
            } else {
                _state.value = ChangeCardStateState.ShowCardContainer
            }
        }
    }

    fun loadCard(transaction: Transaction, showTooltip: Boolean = false) =
        this.viewModelScope.launch {
            _state.value = ChangeCardStateState.Loading
            val result = withContext(dispatchers.io) {
                cardUseCase.loadSeller(transactionId = transaction.id)
            }
            if (result.isSuccess) {
                user = result.getOrNull()
                postProperState()
                if (showTooltip) {
                    _effect.send(UiEffect.ShowChangeCardTooltip)
                }
            } else {
                // user keeps its previous value here, so the state comes from older data or null.
                postProperState()
            }
        }

    fun onConfirmOrAddCardError() {
        postProperState()
    }

    /**
     * A newly added card is applied by id through the same flow as a manual change.
     */
    fun onNewCardAdded(cardId: String, transaction: Transaction) {
        changeCard(cardId, transaction)
    }

    sealed class ChangeCardStateState {
        data class ShowCardState(val card: CardModel) : ChangeCardStateState()
        data class UpdateSellerCardState(val userModel: UserModel) : ChangeCardStateState()
        object ShowCardContainer : ChangeCardStateState()
        object Loading : ChangeCardStateState()
        object DisplayCarsErrorState : ChangeCardStateState()
        object SellerCardChanged : ChangeCardStateState()
    }

    sealed class UiEffect {
        object ShowChangeCardTooltip : UiEffect()
    }

}
