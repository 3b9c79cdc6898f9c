/*
 * Shows an explanation of the phone limit, with a close button and the same campaign link used by
 * the login-wall explanation. onCreateView inflates the layout and onViewCreated wires the close
 * button and the link. Unlike the login-wall fragment, it does not override onCreateDialog, so no
 * bottom-sheet behaviour is set here.
 */
package com.syletia.olx.contact

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.common.util.Tracker
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class PhoneLimitExplanationDialogFragment : Hilt_PhoneLimitExplanationDialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    // Campaign link wrapped in an HTML anchor
    private val urlDescription: String
        get() {
            val urlLink = getString(R.string.ad_login_wall_popup_note_message_campaign_link)
            val description = getString(R.string.ad_login_wall_popup_note_message_campaign_link_description)
            return "<a href='$urlLink'>$description</a>"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(pl.norravia.cee.R.layout.contact_form_phone_limit_explanation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call leaves the view without a listener if the layout lacks btnClose.
        view.findViewById<View>(pl.norravia.cee.R.id.btnClose)?.setOnClickListener { dismiss() }

        // This TextView is required; a missing id fails when its text is set.
        view.findViewById<TextView>(pl.norravia.cee.R.id.phoneLimitExpDescUrl).apply {
            text = urlDescription.htmlToSpanned()
            // This makes the anchor tappable so it opens its URL; without it the link is inert
            // text.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        const val TAG = "PhoneLimitExplanationDialog"

        @JvmStatic
        fun newInstance(): PhoneLimitExplanationDialogFragment {
            return PhoneLimitExplanationDialogFragment()
        }
    }
}
