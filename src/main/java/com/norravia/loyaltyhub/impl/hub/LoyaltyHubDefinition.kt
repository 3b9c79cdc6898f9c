/*
 * Declares the loyalty hub screen's contract: the states, the events and a one-off effect, plus
 * the view types. States are grouped by operation, and most operations have Loading, Success and
 * Error objects. Each of those objects also implements the matching generic State.Loading,
 * State.Success or State.Error marker. Code can therefore match a specific operation's step, or
 * the same step across every operation. Dialog states stand outside these markers.
 */
package com.norravia.loyaltyhub.impl.hub

import com.norravia.loyaltyhub.impl.model.UiEffect
import com.norravia.loyaltyhub.impl.model.UiEvent
import com.norravia.loyaltyhub.impl.model.UiState
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem

/**
 * Holds no members of its own and serves only as a namespace for the nested contract types.
 */
internal class LoyaltyHubDefinition {

    /**
     * The three inner interfaces are deliberately not sealed, so the per-operation objects below
     * can implement them. A `when` over State.Loading then covers every operation's loading step
     * at once.
     */
    internal sealed interface State : UiState {
        internal object Idle : State

        interface Loading : State

        interface Error : State

        interface Success : State
    }

    /**
     * Only this group's Success carries data, namely the view chosen after the initial check.
     */
    internal sealed interface ChoosingInitialView : State {
        /**
         * Constructing it without an argument yields UNKNOWN_FALLBACK_RESERVED_NAME. Being a data
         * class, two instances with the same view compare equal.
         */
        internal data class Success(val viewToDisplay: ViewType = ViewType.UNKNOWN_FALLBACK_RESERVED_NAME) : ChoosingInitialView, State.Success

        internal object Loading : ChoosingInitialView, State.Loading

        internal object Error : ChoosingInitialView, State.Error
    }

    internal sealed interface GettingMainViewData : State {
        internal object Success : GettingMainViewData, State.Success

        internal object Loading : GettingMainViewData, State.Loading

        internal object Error : GettingMainViewData, State.Error
    }

    internal sealed interface ReloadingOptInStatus : State {
        internal object Success : ReloadingOptInStatus, State.Success

        internal object Loading : ReloadingOptInStatus, State.Loading

        internal object Error : ReloadingOptInStatus, State.Error
    }

    internal sealed interface OptingIn : State {
        internal object Success : OptingIn, State.Success

        internal object Loading : OptingIn, State.Loading

        internal object Error : OptingIn, State.Error
    }

    /**
     * Has only dialog states; the Loading, Success and Error steps of opting out live in
     * ConfirmingOptingOut.
     */
    internal sealed interface OptingOut : State {
        internal object DialogOpened : OptingOut

        internal object DialogClosed : OptingOut
    }

    internal sealed interface ConfirmingOptingOut : State {
        internal object Success : ConfirmingOptingOut, State.Success

        internal object Loading : ConfirmingOptingOut, State.Loading

        internal object Error : ConfirmingOptingOut, State.Error
    }

    internal sealed interface ShowingHistory : State {
        internal object Success : ShowingHistory, State.Success

        internal object Loading : ShowingHistory, State.Loading

        internal object Error : ShowingHistory, State.Error

        /**
         * Implements none of the generic markers, so a match on State.Success, Loading or Error
         * never catches it.
         */
        internal object DialogClosed : ShowingHistory
    }

    internal sealed interface RedeemingFreeShipping : State {
        internal object DialogOpened : RedeemingFreeShipping

        internal object DialogClosed : RedeemingFreeShipping
    }

    internal sealed interface RedeemingServiceFeeFixedDiscount : State {
        internal object DialogOpened : RedeemingServiceFeeFixedDiscount

        internal object DialogClosed : RedeemingServiceFeeFixedDiscount
    }

    internal sealed interface ConfirmingRedeemingFreeShipping : State {
        internal object Success : ConfirmingRedeemingFreeShipping, State.Success

        internal object Loading : ConfirmingRedeemingFreeShipping, State.Loading

        internal object Error : ConfirmingRedeemingFreeShipping, State.Error

        /**
         * Like the dialog states, this is outside the generic markers and must be matched by its
         * own type.
         */
        internal object SuccessDialogClosed : ConfirmingRedeemingFreeShipping
    }

    internal sealed interface ConfirmingRedeemingServiceFeeFixedDiscount : State {
        internal object Success : ConfirmingRedeemingServiceFeeFixedDiscount, State.Success

        internal object Loading : ConfirmingRedeemingServiceFeeFixedDiscount, State.Loading

        internal object Error : ConfirmingRedeemingServiceFeeFixedDiscount, State.Error

        internal object SuccessDialogClosed : ConfirmingRedeemingServiceFeeFixedDiscount
    }

    /**
     * Parameterless events are singletons. Those carrying a payload are data classes whose payload
     * defaults to null, so they can be built with no argument.
     */
    internal sealed class Event : UiEvent {
        internal object OnChoosingInitialView : Event()

        internal object OnGettingMainViewData : Event()

        internal object OnReloadingOptInStatus : Event()

        internal object OnOptingIn : Event()

        internal object OnOptingOut : Event()

        internal object OnConfirmingOptingOut : Event()

        internal object OnShowHistory : Event()

        /**
         * The item defaults to null; this type alone does not define what a null item means.
         */
        internal data class OnRedeemingFreeShipping(val redeemableItem: RedeemableItem? = null) : Event()

        internal data class OnRedeemingServiceFeeFixedDiscount(val redeemableItem: RedeemableItem? = null) : Event()

        /**
         * Carries only an item identifier, not the whole RedeemableItem of the opening event.
         */
        internal data class OnConfirmingRedeemingFreeShipping(val itemId: String? = null) : Event()

        internal data class OnConfirmingServiceFeeFixedDiscount(val itemId: String? = null) : Event()
    }

    /**
     * Kept apart from State, so a notice such as the snackbar is modelled separately from the
     * screen's state.
     */
    internal sealed class Effect : UiEffect {
        /**
         * User has opted out
         */
        internal object ShowOptOutSnackbar : Effect()
    }

    /**
     * UNKNOWN_FALLBACK_RESERVED_NAME is the value ChoosingInitialView.Success takes when no view
     * is given.
     */
    internal enum class ViewType {
        /**
         * User did not opt in the platform of loyalty
         */
        OPT_IN,

        /**
         * User opted in the platform of loyalty, therefore the main loyalty view is displayed
         */
        MAIN_HUB,

        /**
         * For the case it's unknown
         */
        UNKNOWN_FALLBACK_RESERVED_NAME
    }

}
