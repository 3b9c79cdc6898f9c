/*
 * Shows a modal bottom sheet for rejecting or cancelling an order, in a seller and a buyer variant
 * that differ only in which view-model types Hilt supplies. Both variants forward every argument
 * to OrderRejectionBottomSheet. It owns the sheet state and a coroutine scope, and builds one
 * dismiss callback that lets the sheet view model choose between hiding and re-expanding. That
 * callback, the navigation callbacks and the view model's event flow go into a single
 * RejectionEventHandler, which the step content receives along with the three step view models.
 */
package com.norravia.delivery.orderrejection

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.delivery.orderrejection.initialstep.BuyerInitialRejectionStepViewModel
import com.norravia.delivery.orderrejection.initialstep.InitialRejectionStepViewModel
import com.norravia.delivery.orderrejection.initialstep.SellerInitialRejectionStepViewModel
import com.norravia.delivery.orderrejection.laststep.BuyerLastRejectionStepViewModel
import com.norravia.delivery.orderrejection.laststep.LastRejectionStepViewModel
import com.norravia.delivery.orderrejection.laststep.SellerLastRejectionStepViewModel
import com.norravia.delivery.orderrejection.reasonstep.BuyerReasonRejectionStepViewModel
import com.norravia.delivery.orderrejection.reasonstep.ReasonRejectionStepViewModel
import com.norravia.delivery.orderrejection.reasonstep.SellerReasonRejectionStepViewModel
import com.norravia.design.core.compose.getTokens
import kotlinx.coroutines.launch

/**
 * Seller entry point: each view model defaults to a hiltViewModel() instance, so callers normally
 * pass only the order data and callbacks.
 */
@Composable
fun SellerRejectionBottomSheet(
    vm: SellerRejectionBottomSheetViewModel = hiltViewModel(),
    initialRejectionStepViewModel: SellerInitialRejectionStepViewModel = hiltViewModel(),
    rejectionReasonsViewModel: SellerReasonRejectionStepViewModel = hiltViewModel(),
    thirdStepViewModel: SellerLastRejectionStepViewModel = hiltViewModel(),
    orderId: String,
    adId: String,
    touchPointPage: String,
    launchUpdateAppScreen: () -> Unit,
    launchLoginScreen: () -> Unit,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
) {
    OrderRejectionBottomSheet(
        vm = vm,
        initialRejectionStepViewModel = initialRejectionStepViewModel,
        rejectionReasonsViewModel = rejectionReasonsViewModel,
        thirdStepViewModel = thirdStepViewModel,
        orderId = orderId,
        adId = adId,
        touchPointPage = touchPointPage,
        launchUpdateAppScreen = launchUpdateAppScreen,
        launchLoginScreen = launchLoginScreen,
        onClose = onClose,
        onRefresh = onRefresh,
    )
}

/**
 * Buyer counterpart with the same parameter list, differing only in the buyer view-model types it
 * resolves.
 */
@Composable
fun BuyerCancellationBottomSheet(
    vm: BuyerCancellationBottomSheetViewModel = hiltViewModel(),
    initialRejectionStepViewModel: BuyerInitialRejectionStepViewModel = hiltViewModel(),
    rejectionReasonsViewModel: BuyerReasonRejectionStepViewModel = hiltViewModel(),
    thirdStepViewModel: BuyerLastRejectionStepViewModel = hiltViewModel(),
    orderId: String,
    adId: String,
    touchPointPage: String,
    launchUpdateAppScreen: () -> Unit,
    launchLoginScreen: () -> Unit,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
) {
    OrderRejectionBottomSheet(
        vm = vm,
        initialRejectionStepViewModel = initialRejectionStepViewModel,
        rejectionReasonsViewModel = rejectionReasonsViewModel,
        thirdStepViewModel = thirdStepViewModel,
        orderId = orderId,
        adId = adId,
        touchPointPage = touchPointPage,
        launchUpdateAppScreen = launchUpdateAppScreen,
        launchLoginScreen = launchLoginScreen,
        onClose = onClose,
        onRefresh = onRefresh,
    )
}

/**
 * Takes the base view-model types, so both variants share one layout and one dismiss flow.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun OrderRejectionBottomSheet(
    vm: RejectionBottomSheetViewModel,
    initialRejectionStepViewModel: InitialRejectionStepViewModel,
    rejectionReasonsViewModel: ReasonRejectionStepViewModel,
    thirdStepViewModel: LastRejectionStepViewModel,
    orderId: String,
    adId: String,
    touchPointPage: String,
    launchUpdateAppScreen: () -> Unit,
    launchLoginScreen: () -> Unit,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
) {
    // With partial expansion skipped, the sheet opens fully expanded and hiding goes straight to
    // hidden, with no half-height stop.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val coroutineScope = rememberCoroutineScope()
    // Every dismissal goes through vm.beforeClosingSheet, which picks one of two callbacks. onHide
    // starts the hide animation in the scope and calls onClose right away, without waiting for the
    // animation to end. onExpand animates the sheet back to expanded, so a dismissal the view
    // model declines leaves the sheet open.
    val onDismiss = {
        vm.beforeClosingSheet(
            onHide = {
                coroutineScope.launch { state.hide() }
                onClose()
            },
            onExpand = {
                coroutineScope.launch { state.expand() }
            },
        )
    }

    // Having no keys, remember builds the handler once, on first composition. It keeps the
    // callbacks and flow captured then, even if later recompositions pass new ones.
    val handler = remember {
        RejectionEventHandler(
            launchLoginScreen = launchLoginScreen,
            refresh = onRefresh,
            dismiss = onDismiss,
            launchUpdateAppScreen = launchUpdateAppScreen,
            eventsFlow = vm.eventsFlow,
        )
    }

    // Swipe-down and outside-tap dismissals also use onDismiss, so they pass through the same
    // view-model check as dismissals raised by events. A zero radius gives the sheet square
    // corners.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        shape = RoundedCornerShape(0.dp),
        containerColor = getTokens().global.backgroundGlobalPrimary,
    ) {
        // imePadding lifts the step content above the on-screen keyboard while a text field has
        // focus.
        SellerRejectionBottomSheetContent(
            modifier = Modifier.imePadding(),
            vm = vm,
            initialRejectionStepViewModel = initialRejectionStepViewModel,
            rejectionReasonsViewModel = rejectionReasonsViewModel,
            thirdStepViewModel = thirdStepViewModel,
            orderId = orderId,
            adId = adId,
            touchPointPage = touchPointPage,
            eventHandler = handler,
        )
        // This spacer's height equals the navigation-bar inset even while the bars are hidden, so
        // the content never sits under the system navigation area.
        Spacer(
            modifier = Modifier
                .windowInsetsBottomHeight(
                    WindowInsets.navigationBarsIgnoringVisibility
                ),
        )
    }
}
