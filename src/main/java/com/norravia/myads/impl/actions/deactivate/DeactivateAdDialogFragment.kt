package com.norravia.myads.impl.actions.deactivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the owner why the ad goes (sold here, sold elsewhere, not sold) and deactivates it. Once deactivated, closing
 * the confirmation answers the caller under [REQUEST_KEY] with true in [RESULT_KEY]; closing after a failed request
 * answers false; closing before answering is a cancel and sends nothing.
 */
@AndroidEntryPoint
class DeactivateAdDialogFragment : Hilt_DeactivateAdDialogFragment() {

    private val viewModel by viewModels<DeactivateAdViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            withOlxTheme {
                DeactivateAdView(
                    onSubmitResponse = viewModel::onSubmitResponse,
                    onDismiss = ::close,
                    state = viewModel.deactivateAdState.collectAsState()
                )
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun close() {
        val state = viewModel.deactivateAdState.value
        val successful = state == DeactivateAdState.Success
        viewModel.onDismiss(successful)
        if (successful || state == DeactivateAdState.Options.Error) {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to successful))
        }
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "security_dialog_request_key"
        const val RESULT_KEY = "security_dialog_page_opened"

        fun newInstance(adId: String) = DeactivateAdDialogFragment().apply {
            // The view model reads the id under this key from its saved state.
            arguments = bundleOf("ad_id" to adId)
        }
    }
}
