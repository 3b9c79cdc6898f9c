package com.norravia.sellerreputation.feedback.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.feedback.ui.CollectFeedbackViewModel

/**
 * A page of the feedback flow: it shares the activity's view model, and its next button (R.id.nextButton, where the
 * page has one) moves the flow on through the activity's callback.
 */
abstract class FeedbackBaseFragment : Fragment() {

    protected val viewModel by activityViewModels<CollectFeedbackViewModel>()
    protected var nextClickListener: (() -> Unit)? = null
    protected var track: ((String, Map<String, Any>?) -> Unit)? = null

    fun setOnNextClicked(listener: () -> Unit) {
        nextClickListener = listener
    }

    fun setTrackEvent(listener: (String, Map<String, Any>?) -> Unit) {
        track = listener
    }

    /**
     * Called before the flow steps back from this page: clears what the page collected; false keeps the flow here.
     */
    open fun resetData(): Boolean = true

    protected fun <T : View> View.find(id: Int): T = ViewCompat.requireViewById(this, id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.nextButton)?.setOnClickListener { nextClickListener?.invoke() }
    }
}
