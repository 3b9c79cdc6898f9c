/*
 * Holds the state of the card dropdown screen: the user, the last selected card, and whether it
 * should offer adding a card or picking one. init stores the user and selection. updateState picks
 * the mode only once, from whether the user has cards, and the two setters let callers switch
 * modes explicitly afterwards.
 */
package pl.velvolin.features.safedeal.ui.card

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.UserModel

@HiltViewModel
class CardDropdownViewModel
    @Inject
    constructor() : ViewModel() {
        // Null until a mode is chosen, and updateState uses that null to detect the first call.
        private val _state = MutableStateFlow<State?>(null)
        val state = _state.asStateFlow()

        private val _userData = MutableStateFlow<UserModel?>(null)
        val userData = _userData.asStateFlow()

        // A plain field rather than a flow, so changes to it are not observed by collectors.
        var lastSelectedCard: CardModel? = null

        fun init(
            user: UserModel,
            selectedCard: CardModel?,
        ) {
            _userData.value = user
            lastSelectedCard = selectedCard
        }

        fun setAddCardState() {
            _state.value = State.AddCardState
        }

        fun setSelectCardState() {
            _state.value = State.SelectCardState
        }

        // Runs only while the state is still null; once any mode is set, later calls do nothing.
        // An empty card list leads to AddCardState, and one or more cards lead to SelectCardState.
        fun updateState(user: UserModel): Unit =
            when (state.value) {
                is State -> Unit
                else ->
                    if (user.cards.isEmpty()) {
                        setAddCardState()
                    } else {
                        setSelectCardState()
                    }
            }

        sealed class State {
            data object AddCardState : State()

            data object SelectCardState : State()
        }
    }
