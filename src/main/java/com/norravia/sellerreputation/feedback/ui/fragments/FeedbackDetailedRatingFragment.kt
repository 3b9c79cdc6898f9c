/*
 * Shows four rating rows and keeps their selections in the shared view model's detailedRating
 * state. A tap on a row copies the current state with that row's field replaced and writes it
 * back. The observer then redraws all four rows from the new state and enables the next button
 * only when the state reports itself complete. onViewCreated attaches the listeners before
 * observation starts, and resetData replaces the state with a fresh FeedbackRatingState.
 */
package com.norravia.sellerreputation.feedback.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norravia.sellerreputation.Id
import com.norravia.sellerreputation.Layout
import com.norravia.sellerreputation.feedback.ui.FeedbackDetailedRatingView
import com.norravia.sellerreputation.feedback.ui.FeedbackRatingState

class FeedbackDetailedRatingFragment : FeedbackBaseFragment() {

    val nextButtonId = Id.nextButton

    /**
     * Sends a rating_click event with no extra data through the optional track callback and does
     * nothing if track is unset. It returns true either way.
     */
    fun trackRatingClick(): Boolean {
        track?.invoke("rating_click", null)
        return true
    }

    override fun resetData() : Boolean {
        // A fresh state also gives the click handlers a non-null value to copy from.
        viewModel.detailedRating.value = FeedbackRatingState()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(Layout.fragment_feedback_detailed_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRatingListeners()
        observeRatings()
    }

    private fun setupRatingListeners() {
        // Because copy is applied through ?., a tap while detailedRating holds null writes null
        // back and stores no rating.
        requireView().findViewById<FeedbackDetailedRatingView>(Id.firstRatingView).onRatingClicked = { rating ->
            viewModel.detailedRating.value = viewModel.detailedRating.value?.copy(firstRating = rating)
        }

        requireView().findViewById<FeedbackDetailedRatingView>(Id.fourthRatingView).onRatingClicked = { rating ->
            viewModel.detailedRating.value = viewModel.detailedRating.value?.copy(fourthRating = rating)
        }

        requireView().findViewById<FeedbackDetailedRatingView>(Id.secondRatingView).onRatingClicked = { rating ->
            viewModel.detailedRating.value = viewModel.detailedRating.value?.copy(secondRating = rating)
        }

        requireView().findViewById<FeedbackDetailedRatingView>(Id.thirdRatingView).onRatingClicked = { rating ->
            viewModel.detailedRating.value = viewModel.detailedRating.value?.copy(thirdRating = rating)
        }
    }

    private fun observeRatings() {
        // The observer is bound to viewLifecycleOwner, so updates are delivered only while the
        // view's lifecycle is active, which is when requireView has a view to return.
        viewModel.detailedRating.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<FeedbackDetailedRatingView>(Id.firstRatingView).setRating(state.firstRating)
            requireView().findViewById<FeedbackDetailedRatingView>(Id.fourthRatingView).setRating(state.fourthRating)
            requireView().findViewById<FeedbackDetailedRatingView>(Id.secondRatingView).setRating(state.secondRating)
            requireView().findViewById<FeedbackDetailedRatingView>(Id.thirdRatingView).setRating(state.thirdRating)

            updateNextButton()
        }
    }

    private fun updateNextButton() {
        // Reads the current value rather than the observed state. A null or incomplete state
        // leaves the button disabled.
        requireView().findViewById<Button>(Id.nextButton).isEnabled = viewModel.detailedRating.value?.isComplete() == true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
