/*
 * Shows an explanation of the login wall as a bottom sheet with a clickable campaign link.
 * onCreateDialog builds the expanded sheet, onCreateView inflates its layout and onViewCreated
 * wires the buttons and the link text. newInstance takes no arguments, so every instance shows the
 * same content.
 */
package com.syletia.olx.contact

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.actions.Actions
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.common.util.Tracker
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class LoginWallExplanationDialogFragment : Hilt_LoginWallExplanationDialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    // Campaign link wrapped in an HTML anchor
    private val urlDescription: String
        get() {
            val urlLink = getString(R.string.ad_login_wall_popup_note_message_campaign_link)
            val description = getString(R.string.ad_login_wall_popup_note_message_campaign_link_description)
            // The description is inserted unescaped, so any markup in that resource is parsed as
            // HTML too.
            return "<a href='$urlLink'>$description</a>"
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded; with skipCollapsed, swiping down hides the sheet instead of
        // stopping at a peek height.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(pl.norravia.cee.R.layout.fragment_login_wall_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips wiring if the layout has no such button, rather than crashing.
        view.findViewById<View>(pl.norravia.cee.R.id.btnClose)?.setOnClickListener { dismiss() }
        view.findViewById<View>(pl.norravia.cee.R.id.btnCreateAccount)?.setOnClickListener {
            // The event is recorded before the login screen is started, so it is logged even if
            // the start fails.
            tracker.trackEvent("login_click_info")
            startActivity(Actions.openLogin(requireActivity()))
        }

        // No safe call here: this TextView must exist in the layout.
        view.findViewById<TextView>(pl.norravia.cee.R.id.loginSecurityExplanationDescUrl).apply {
            text = urlDescription.htmlToSpanned()
            // Without LinkMovementMethod the anchor span is drawn but taps on it do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        const val TAG = "LoginWallExplanationDialog"

        @JvmStatic
        fun newInstance(): LoginWallExplanationDialogFragment {
            return LoginWallExplanationDialogFragment()
        }
    }
}
