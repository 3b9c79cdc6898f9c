/*
 * Shows the CV attach screen, binding its layout to a view model shared across the hosting
 * activity. On every start it reloads CV info, passing the flag from its arguments. It watches the
 * view model's attached-only flag and logs an event only when that flag is true. The attach click
 * opens a separate screen built by the shared actions helper.
 */
package com.syletia.chat.cvupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.syletia.chat.base.BaseFragment
import com.syletia.chat.databinding.FragmentAttachCvBinding
import com.shared.actions.Actions
import com.shared.binding.buildViewDataBinding
import com.shared.core.tracking.Tracker

class AttachCvFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments in that activity share this instance and its
     * LiveData.
     */
    private val viewModel: AttachCvViewModel by activityViewModels()

    /**
     * Must be set before the attached-only flag turns true, since the observer reads it only then.
     */
    lateinit var tracker: Tracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachedOnly.observe(viewLifecycleOwner) {
            if (it) {
                tracker.trackEvent("cv_upload_attach")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return buildViewDataBinding(FragmentAttachCvBinding::inflate) {
            vm = viewModel
            attachCvClick = { startActivity(Actions.attachCvOpen(requireContext())) }
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Missing arguments or a missing key both yield false through the == true comparison.
        viewModel.downloadCvInfo(arguments?.getBoolean(BUNDLE_EXPECTED_CV_STATUS_KEY) == true)
    }

    companion object {
        private const val BUNDLE_EXPECTED_CV_STATUS_KEY = "attached_only"

        /**
         * Stores the flag under the same key that onStart reads back.
         */
        fun newInstance(attachedOnly: Boolean) = AttachCvFragment().apply {
            arguments = bundleOf(BUNDLE_EXPECTED_CV_STATUS_KEY to attachedOnly)
        }
    }
}
