/*
 * Checks that a DetailedScoreViewModel rebuilt from a saved Error state still fetches score
 * details with the ids the screen passes to setup. The test seeds the SavedStateHandle, calls
 * setup and then fetchDetails, runs the main looper so the queued work finishes, and verifies
 * exactly one repository call with those arguments.
 */
package com.norravia.sellerreputation.ui.received

import androidx.lifecycle.SavedStateHandle
import com.norravia.sellerreputation.data.model.DetailedScoreModel
import com.norravia.sellerreputation.data.repository.DetailedScoreRepository
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.mockk
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DetailedScoreViewModelTest {

    @Test
    fun `a retry after process restore fetches with the ids the screen passes`() {
        val repository = mockk<DetailedScoreRepository>()
        coEvery { repository.getScoreDetails(any(), any(), any()) } returns DetailedScoreModel(null, null)
        // Putting an Error state in the handle before construction simulates a process restore, so
        // the view model starts from a failed screen rather than a fresh one.
        val restored = SavedStateHandle(
            mapOf("DetailedScoreViewModel.State" to DetailedScoreViewModel.State.Error(IllegalStateException("offline")))
        )
        val viewModel = DetailedScoreViewModel(restored, mockk(relaxed = true), repository, true)

        viewModel.setup("uuid-1", "42", true)
        viewModel.fetchDetails()
        // Runs the tasks queued on the main looper, so any work fetchDetails posted there has
        // finished before the verify.
        ShadowLooper.idleMainLooper()

        coVerify(exactly = 1) { repository.getScoreDetails("uuid-1", "42", true) }
    }
}
