/*
 * Shows a full-screen dialog with a three-page reposting introduction built in Compose.
 * newInstance sets the normal dialog style with the app theme. onCreateView builds a ComposeView
 * that passes the page list and a dismiss callback to RepostingIntroduction. onStart stretches the
 * dialog window to fill the screen. The second page's title and description switch on a feature
 * flag, read from the injected ExperimentHelper each time the view is created.
 */
package com.norravia.myads.impl.actions.reposting.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RepostingIntroductionFragment : Hilt_RepostingIntroductionFragment() {
    @Inject
    lateinit var experimentHelper: ExperimentHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle rather than the fragment, so a recreated view gets a
        // fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        withOlxTheme {
            // Passes dismiss as the callback, so invoking it closes this dialog.
            RepostingIntroduction(getIntroductionItems(),
                { dismiss() }
            )
        }
    }

    private fun getIntroductionItems(): List<PageData> {
        // The flag is read on every call, so a change takes effect the next time the view is
        // created.
        val isExp = experimentHelper.isFeatureFlagEnabled("OESX-3074")

        return listOf(
            PageData(
                icon = com.norravia.myads.impl.R.drawable.ic_reposting_start,
                title = getString(R.string.autoextend_onboarding_first_title),
                description = getString(R.string.autoextend_onboarding_first_description)
            ),
            PageData(
                icon = com.norravia.myads.impl.R.drawable.ic_reposting,
                title = if (isExp) getString(R.string.autoextend_onboarding_second_title_str)
                else getString(R.string.autoextend_onboarding_second_title),
                description = if (isExp) getString(R.string.autoextend_onboarding_second_description_str)
                else getString(R.string.autoextend_onboarding_second_description)
            ),
            PageData(
                icon = com.norravia.myads.impl.R.drawable.ic_reposting_pause,
                title = getString(R.string.autoextend_onboarding_third_title),
                description = getString(R.string.autoextend_onboarding_third_description)
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; if there is no dialog, the
        // safe calls skip the resize.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * Use this factory rather than the constructor so the style is set before the dialog is
         * created.
         */
        fun newInstance() = RepostingIntroductionFragment().apply {
            setStyle(
                STYLE_NORMAL,
                R.style.Theme_Olx,
            )
        }
    }
}
