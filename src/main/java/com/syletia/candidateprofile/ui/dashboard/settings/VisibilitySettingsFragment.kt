/*
 * Shows the profile visibility settings as a bottom sheet that fills the screen height, bound to a
 * view model shared with the host. Close and cancel both record a cancel event and dismiss.
 * Confirm asks the view model to update the visibility settings and then dismisses. The buttons
 * are looked up through an id cache that is emptied when the view is destroyed.
 */
package com.syletia.candidateprofile.ui.dashboard.settings

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.databinding.inflateBinding
import com.syletia.candidateprofile.CandidateProfileViewModel
import com.syletia.candidateprofile.ViewIds
import com.syletia.candidateprofile.databinding.FragmentVisibilitySettingsBinding
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VisibilitySettingsFragment : BottomSheetDialogFragment() {
    /**
     * Set in onViewCreated, which runs before onStart, so the lateinit field is ready when onStart
     * resizes it.
     */
    private lateinit var dialogContainer: View
    private val viewModel by sharedViewModel<CandidateProfileViewModel>()
    private val tracker by inject<CandidateProfileTracker>()

    private fun cancelAndDismiss() {
        tracker.trackEvent("jobs_cancel_cp_visibility")
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(FragmentVisibilitySettingsBinding::inflate, container) {
            // Settings are refreshed each time the layout is inflated, before the view model is
            // bound to it.
            viewModel.refreshSettings()
            setViewModel(viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the container to the full screen height on every start, matching the peek height
        // set by BottomSheetShowListener.
        dialogContainer.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPageView("jobs_cp_visibility")
        dialogContainer = view.findViewById(ViewIds.dialogContainer)

        (dialog as? BottomSheetDialog)?.apply {
            // Removing the dim flag leaves the screen behind the sheet undimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setOnShowListener(BottomSheetShowListener(this))
        }

        (findCachedView(ViewIds.closeButton) as ImageView).setOnClickListener {
            cancelAndDismiss()
        }

        (findCachedView(ViewIds.cancelButton) as Button).setOnClickListener {
            cancelAndDismiss()
        }

        (findCachedView(ViewIds.confirmButton) as Button).setOnClickListener {
            // Confirm records no tracker event; only close and cancel go through cancelAndDismiss.
            viewModel.updateVisibilitySettings()
            dismiss()
        }
    }

    // Caches view lookups by id until the view is destroyed.
    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Builds the cache on first use. A stored null counts as a miss, so ids that are absent from
     * the layout are looked up again on every call.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: hashMapOf<Int, View?>().also {
            viewCache = it
        }
        var view = cache[id]
        if (view == null) {
            // Before onCreateView returns or after the view is destroyed, this returns null
            // without caching. The casts at the call sites would then throw.
            val root = this.view ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to the old view tree, so a recreated view never gets
        // views from the destroyed layout.
        clearViewCache()
    }
}
