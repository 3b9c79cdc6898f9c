/*
 * Builds the rejection view models directly with a relaxed mock API and unconfined dispatchers, so
 * each call's coroutine runs at once and uiState can be read on the next line. One test drives
 * InitialRejectionStepViewModel through success and failure. The other checks which bottom sheet
 * step SellerRejectionBottomSheetViewModel picks for given rejection chunks.
 */
package com.norravia.delivery.sellerrejection

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sellerrejection.SellerRejectionBottomSheetViewModel.UIState
import com.norravia.delivery.sellerrejection.api.SellerRejectionApi
import com.norravia.delivery.sellerrejection.api.model.RejectRequest
import com.norravia.delivery.sellerrejection.api.model.RejectionChunk
import com.norravia.delivery.sellerrejection.api.model.RejectionChunksResponse
import com.norravia.delivery.sellerrejection.domain.GetSellerRejectionChunksUseCase
import com.norravia.delivery.sellerrejection.domain.RejectOrderUseCase
import com.norravia.delivery.sellerrejection.initialstep.InitialRejectionStepViewModel
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.mockk
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellerRejectionTest {

    /**
     * Relaxed, so unstubbed calls return defaults instead of failing; the first reject succeeds
     * without any stub.
     */
    private val api = mockk<SellerRejectionApi>(relaxed = true)
    /**
     * Both dispatchers are Unconfined, so launched work runs inline on the caller.
     */
    private val dispatchers = AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)

    @Test
    fun `rejecting an order submits the confirmation and reports success, or error when the call fails`() {
        val viewModel = InitialRejectionStepViewModel(RejectOrderUseCase(api), dispatchers)
        viewModel.reject("order-1")
        coVerify { api.submitRejectionConfirmation("order-1", RejectRequest(reject = true)) }
        assertEquals(InitialRejectionStepViewModel.UIState.Success, viewModel.uiState.value)

        // From here every submit throws, and the same view model moves to Error.
        coEvery { api.submitRejectionConfirmation(any(), any()) } throws IllegalStateException("down")
        viewModel.reject("order-1")
        assertEquals(InitialRejectionStepViewModel.UIState.Error, viewModel.uiState.value)
    }

    @Test
    fun `the rejection chunks of the order decide the step of the bottom sheet, also after the rejection`() {
        // Stubs the chunks, then builds a fresh view model, so each case starts clean.
        fun stepFor(vararg chunks: RejectionChunk): UIState {
            coEvery { api.getRejectionNext("order-1") } returns RejectionChunksResponse(chunks.toList())
            val viewModel = SellerRejectionBottomSheetViewModel(GetSellerRejectionChunksUseCase(api), dispatchers)
            viewModel.initializeFlow("order-1")
            return viewModel.uiState.value
        }
        val reason = RejectionChunk.RejectionReason(listOf("OTHER"), State.REQUIRED)

        // A required confirmation comes first, even with a reason pending.
        assertEquals(UIState.InitialRejectionStep, stepFor(RejectionChunk.RejectionConfirmation(State.REQUIRED), reason))
        // A completed confirmation with a required reason gives the reason step.
        assertEquals(UIState.RejectionReasonStep, stepFor(RejectionChunk.RejectionConfirmation(State.COMPLETED), reason))
        // A completed confirmation alone gives the last step.
        assertEquals(UIState.LastRejectionStep, stepFor(RejectionChunk.RejectionConfirmation(State.COMPLETED)))
        // Without a confirmation chunk the step is Error.
        assertEquals(UIState.Error, stepFor(reason))

        coEvery { api.getRejectionNext("order-1") } returns
            RejectionChunksResponse(listOf(RejectionChunk.RejectionConfirmation(State.COMPLETED)))
        val rejected = SellerRejectionBottomSheetViewModel(GetSellerRejectionChunksUseCase(api), dispatchers)
        // onRejected alone, without initializeFlow, leads to the last step for these chunks.
        rejected.onRejected("order-1")
        assertEquals(UIState.LastRejectionStep, rejected.uiState.value)
    }
}
