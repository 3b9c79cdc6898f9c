/*
 * Hosts a Compose screen for contacting support about one dispute; `newInstance` stores the
 * dispute id in the fragment arguments under `DISPUTE_ID_KEY`. The screen gets the fragment-scoped
 * view model, pops the back stack on back, and shows `ReplySuccessFragment` once a reply is sent.
 */
package com.norravia.delivery.report.ui.contactCs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import com.norravia.delivery.report.ui.replySuccess.ReplySuccessFragment
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ContactCsFragment : Hilt_ContactCsFragment() {

    /**
     * `viewModels()` scopes the view model to this fragment, so it survives configuration changes
     * while the fragment stays.
     */
    private val viewModel: ContactCsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OlxTheme {
                    ContactCsScreen(
                        viewModel,
                        onClickBack = parentFragmentManager::popBackStack,
                        onReplySent = {
                            parentFragmentManager.beginTransaction().apply {
                                // This replaces whatever is in the activity's root content view,
                                // not a container inside this fragment.
                                replace<ReplySuccessFragment>(android.R.id.content)
                                setReorderingAllowed(true)
                                // Adding the transaction to the back stack lets a back press undo
                                // the replacement.
                                addToBackStack(null)
                            }.commit()
                        },
                    )
                }
            }
        }
    }

    companion object {
        const val DISPUTE_ID_KEY = "disputeId"

        /**
         * Creating the fragment here puts the dispute id in its arguments, which the system
         * restores when it recreates the fragment.
         */
        fun newInstance(disputeId: String): ContactCsFragment {
            return ContactCsFragment().apply {
                arguments = bundleOf(DISPUTE_ID_KEY to disputeId)
            }
        }
    }
}
