/*
 * Hosts the reply-success screen as a Compose view inside a fragment, where the back action
 * empties the parent fragment manager's whole back stack.
 */
package com.norravia.delivery.report.ui.replySuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReplySuccessFragment : Hilt_ReplySuccessFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ComposeView is built on the fragment's context and returned as the fragment's root
        // view.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            OlxTheme {
                // Passing a null name with the inclusive flag pops every entry on the parent
                // manager's back stack, not just this fragment's.
                ReplySuccessScreen(
                    onPrimaryClick = { },
                    onBackClick = {
                        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                )
            }
        }
        return composeView
    }
}
