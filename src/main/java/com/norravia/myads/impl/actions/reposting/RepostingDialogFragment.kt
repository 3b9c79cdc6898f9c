/*
 * Shows the ad reposting settings as a Compose dialog, with the title and enabled flag taken from
 * the fragment arguments and each toggle passed to RepostingViewModel. The same repostingState
 * flow both draws the dialog and, on Success or Error, posts a boolean result under REQUEST_KEY
 * and closes the dialog. Build it through newInstance so the argument keys match what onCreateView
 * reads.
 */
package com.norravia.myads.impl.actions.reposting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.impl.actions.reposting.introduction.RepostingIntroductionFragment
import com.norravia.myads.impl.model.MyAdModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RepostingDialogFragment : Hilt_RepostingDialogFragment() {

    private val viewModel by viewModels<RepostingViewModel>()

    companion object {

        // The parent listens on REQUEST_KEY and reads RESULT_REPOSTING_SUCCESS as a Boolean: true
        // after Success, false after Error.
        const val REQUEST_KEY = "reposting_dialog_request_key"
        const val RESULT_REPOSTING_SUCCESS = "reposting_dialog_success"

        const val ID_KEY = "adIdKey"
        const val TITLE_KEY = "adTitle"
        const val CATEGORIES_KEY = "categoriesKey"
        const val ENABLED_KEY = "repostingEnabled"

        fun newInstance(adId: Int, adTitle: String, repostingEnabled: Boolean, categories: List<MyAdModel.Category>) =
            RepostingDialogFragment().apply {
                // Each value is stored under one of the companion keys, so any rename must also be
                // made where the arguments are read.
                arguments = bundleOf(
                    ID_KEY to adId,
                    TITLE_KEY to adTitle,
                    ENABLED_KEY to repostingEnabled,
                    CATEGORIES_KEY to categories
                )
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle rather than the fragment's, so it
            // does not outlive a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            withOlxTheme {
                // Collection pauses below STARTED, and each new state recomposes the dialog.
                val state = viewModel.repostingState.collectAsStateWithLifecycle().value

                // With no arguments, the title is empty and reposting shows as disabled.
                RepostingDialog(
                    adTitle = arguments?.getString(TITLE_KEY).orEmpty(),
                    repostingEnabled = arguments?.getBoolean(ENABLED_KEY) ?: false,
                    onDismiss = {
                        dismiss()
                    },
                    onIntroductionClicked = {
                        RepostingIntroductionFragment.newInstance()
                            .show(
                                childFragmentManager,
                                RepostingIntroductionFragment::class.simpleName
                            )
                    },
                    onToggle = { repostingOption ->
                        viewModel.onRepostingUpdate(repostingOption)
                    },
                    state = state
                )
            }
        }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is sized here to full width and content
        // height.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All states other than Success and Error are ignored here and only affect the UI.
        collectLatestLifecycleFlow(viewModel.repostingState) { state ->
            when (state) {
                RepostingState.Success -> setResultAndDismiss(true)
                RepostingState.Error -> setResultAndDismiss(false)
                else -> Unit
            }
        }
    }

    private fun setResultAndDismiss(success: Boolean) {
        // The result is set before dismiss so the parent receives it as the dialog closes.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_REPOSTING_SUCCESS to success))
        dismiss()
    }
}
