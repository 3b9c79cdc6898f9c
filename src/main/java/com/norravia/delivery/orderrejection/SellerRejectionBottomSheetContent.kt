/*
 * Renders a seller's order-rejection bottom sheet as a sequence of steps, picking the one to show
 * from the parent view model's UI state. Each step draws from its own view model's collected state
 * but reports changes back through the parent's updateState. A translucent loading layer sized to
 * the measured content covers the step while loading is true. On first composition the parent is
 * seeded with the order data and the three step view models, unless it was already initiated, and
 * event observation starts.
 */
package com.norravia.delivery.orderrejection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.norravia.delivery.orderrejection.initialstep.InitialRejectionStepContent
import com.norravia.delivery.orderrejection.initialstep.InitialRejectionStepViewModel
import com.norravia.delivery.orderrejection.laststep.LastRejectionStepContent
import com.norravia.delivery.orderrejection.laststep.LastRejectionStepViewModel
import com.norravia.delivery.orderrejection.reasonstep.ReasonRejectionStepViewModel
import com.norravia.delivery.orderrejection.reasonstep.RejectionReasonStepContent
import com.norravia.delivery.sectionflow.FadingVisibility
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.tokens
import com.norravia.ui.view.OlxError

@Composable
fun SellerRejectionBottomSheetContent(
    modifier: Modifier = Modifier,
    vm: RejectionBottomSheetViewModel,
    initialRejectionStepViewModel: InitialRejectionStepViewModel,
    rejectionReasonsViewModel: ReasonRejectionStepViewModel,
    thirdStepViewModel: LastRejectionStepViewModel,
    orderId: String,
    adId: String,
    touchPointPage: String,
    eventHandler: RejectionEventHandler
) {
    //remember whether the vm had already been initialized when this content was first composed
    val isPreviouslyInitiated = remember { vm.isInitiated.value }
    // Measured pixel size of the outer Box, zero until the first layout pass; only its height is
    // used, to size the loading overlay.
    var windowSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // Order is initial, reason, last; this list goes to setInitialData unchanged.
    val viewModels = listOf(
        initialRejectionStepViewModel,
        rejectionReasonsViewModel,
        thirdStepViewModel
    )

    // All three step states are collected every time, whichever step is visible, so any emission
    // recomposes this content.
    val currentState by vm.uiState.collectAsState()
    val isLoading by vm.isLoading.collectAsState()
    val initialStepState by initialRejectionStepViewModel.state.collectAsState()
    val reasonStepState by rejectionReasonsViewModel.state.collectAsState()
    val lastStepState by thirdStepViewModel.state.collectAsState()

    Box(modifier = modifier
        .fillMaxWidth()
        .onGloballyPositioned {
            // Layout runs after composition, so the overlay height trails the content by one pass,
            // and each size change triggers another recomposition.
            windowSize = it.size
        }
        .testTag("ContentParent"),
        contentAlignment = Alignment.Center) {
        with(currentState) {
            // Error with a null error, Idle and any other state render nothing, leaving only the
            // loading layer possible.
            when (this@with) {
                is UIState.Error -> {
                    this@with.error?.let { error ->
                        OlxError(
                            modifier = modifier.fillMaxWidth().wrapContentHeight(),
                            error = error,
                            color = tokens.global.backgroundGlobalPrimary
                        )
                    }
                }

                UIState.Idle -> {}
                UIState.InitialRejectionStep -> {

                    // The step view receives the parent's updateState rather than a callback of
                    // its own view model.
                    InitialRejectionStepContent(
                        data = initialStepState,
                        updateState = vm::updateState
                    )
                }

                UIState.LastRejectionStep -> {
                    LastRejectionStepContent(
                        data = lastStepState,
                        updateState = vm::updateState
                    )
                }

                UIState.RejectionReasonStep -> {
                    RejectionReasonStepContent(
                        data = reasonStepState,
                        updateState = vm::updateState
                    )
                }
                else -> {
                    // no-op
                }
            }
        }


        // Drawn after the step content inside the same Box, so it stacks on top of it.
        FadingVisibility(visible = isLoading) {
            val localDensity = LocalDensity.current
            // Because defaultMinSize comes before height, the fixed height cannot go below 150dp:
            // before measurement (height 0) the overlay is 150dp, and with content measured at
            // 300dp it is 300dp.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        tokens.global.backgroundGlobalPrimary.copy(alpha = 0.5f)
                    )
                    .defaultMinSize(minHeight = 150.dp)
                    .height(height = with(localDensity) { windowSize.height.toDp() }),
                contentAlignment = Alignment.Center,
            ) {
                OlxProgressIndicator(Modifier.testTag("ProgressIndicator"))
            }
        }

    }

    //only initialize the view model if it has not been previously initialized
    if(!isPreviouslyInitiated)
        // Keyed on orderId, so it runs again if the id changes while composed; the guard reads a
        // value captured once by remember.
        LaunchedEffect(orderId) {
            vm.setInitialData(orderId, viewModels, adId, touchPointPage)
        }

    // Runs once each time this content enters composition and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        eventHandler.observeEvents()
    }

}
