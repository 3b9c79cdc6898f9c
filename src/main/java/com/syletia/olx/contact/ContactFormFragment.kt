package com.syletia.olx.contact

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.syletia.chat.ChatHelper
import com.syletia.chat.ConversationHelper
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch
import pl.tablica.R

/**
 * The contact bar under an ad or a transaction: a message button that opens the conversation about
 * the ad and, when the other side takes calls, a call button. Both clicks are also handed to the
 * host as a fragment result under [REQUEST_KEY]; the host places the call, since it knows the
 * phone number. A message written in the form's chat input is sent about the ad, and the host is
 * told of it under the same key.
 */
class ContactFormFragment : Fragment(R.layout.contact_form) {

    /**
     * Implemented by the ad page, so that views inside it can add the page's tracking parameters
     * to their own events.
     */
    interface AdPageTrackingParametersProvider {
        fun getAdPageTrackingParameters(): Map<String, Any>
    }

    /** The graph's chat operations, for a form that its hosts create without injection. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ContactFormEntryPoint {
        val conversationHelper: ConversationHelper
    }

    private val adId: String
        get() = requireNotNull(requireArguments().getString(ARG_AD_ID))

    private val conversationId: String?
        get() = requireArguments().getString(ARG_CONVERSATION_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<Button>(R.id.btnChat).setOnClickListener { onMessageButtonClick() }
        view.findViewById<Button>(R.id.btnSend).setOnClickListener { sendMessage(view.findViewById(R.id.etMessage)) }
        view.findViewById<Button>(R.id.btnPhone).apply {
            // Calls are offered only when the other side left a phone number (lead opt-in).
            isVisible = args.getBoolean(ARG_HAS_LEAD_OPT_IN)
            setOnClickListener { setFragmentResult(REQUEST_KEY, bundleOf(RESULT_CALL_BUTTON_CLICK to true)) }
        }
    }

    /**
     * Shows a spinner in place of the call button while the host fetches the phone number.
     */
    fun showPhoneLoading(show: Boolean) {
        view?.findViewById<ProgressBar>(R.id.phoneLoading)?.isVisible = show
        view?.findViewById<Button>(R.id.btnPhone)?.isEnabled = !show
    }

    /**
     * The other side's phone number can't be shown now (too many asked for): the spinner stops and the call
     * button stays disabled.
     */
    fun showPhoneBlockedState() {
        view?.findViewById<ProgressBar>(R.id.phoneLoading)?.isVisible = false
        view?.findViewById<Button>(R.id.btnPhone)?.isEnabled = false
    }

    /**
     * The seller protects the phone in the ad's category: the call button gives way to a note that the number is shown
     * to signed-in users only.
     */
    fun setPhoneProtected(isPhoneProtected: Boolean) {
        view?.findViewById<View>(R.id.phoneLoginWall)?.isVisible = isPhoneProtected
        view?.findViewById<Button>(R.id.btnPhone)?.isVisible = !isPhoneProtected && requireArguments().getBoolean(ARG_HAS_LEAD_OPT_IN)
    }

    /**
     * Shows the message button and the chat input once the host's screen is resumed (the purchase's
     * success page asks it).
     */
    fun showChatInput() {
        view?.findViewById<Button>(R.id.btnChat)?.isVisible = true
        view?.findViewById<View>(R.id.chatInputContainer)?.isVisible = true
    }

    /**
     * Sends the typed message into the conversation, or starts one about the ad with it; once sent,
     * the input is cleared and the host told. A failed send keeps the text and shows an error.
     */
    private fun sendMessage(input: EditText) {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        val helper = EntryPoints.get(requireContext().applicationContext, ContactFormEntryPoint::class.java).conversationHelper
        viewLifecycleOwner.lifecycleScope.launch {
            val sent = conversationId?.let { helper.sendMessage(adId, it, text) }
                ?: helper.sendFirstMessage(adId, text, cvAttached = false, idempotencyKey = null)
            if (sent) {
                input.text = null
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_CONTACT_FORM_MESSAGE_SENT to true))
            } else {
                Toast.makeText(requireContext(), R.string.error_default, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onMessageButtonClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_MESSAGE_BUTTON_CLICK to true))
        startActivity(ChatHelper.getDeeplinkIntent(requireContext(), adId, conversationId))
    }

    companion object {
        const val REQUEST_KEY = "request_contact_form"
        const val RESULT_CALL_BUTTON_CLICK = "result_call_button_click"
        const val RESULT_MESSAGE_BUTTON_CLICK = "result_message_button_click"
        const val RESULT_CONTACT_FORM_MESSAGE_SENT = "result_contact_form_message_sent"
        private const val ARG_AD_ID = "adId"
        private const val ARG_CONVERSATION_ID = "conversationId"
        private const val ARG_HAS_LEAD_OPT_IN = "hasLeadOptIn"
        private const val ARG_IS_TRANSACTION_ACTIVE = "isTransactionActive"

        /**
         * [mConversationId] is null before the two sides have written to each other; the message
         * button then starts a new conversation about [adId].
         */
        fun newInstance(
            adId: String,
            mConversationId: String?,
            hasLeadOptIn: Boolean,
            isTransactionActive: Boolean,
        ) = ContactFormFragment().apply {
            arguments = bundleOf(
                ARG_AD_ID to adId,
                ARG_CONVERSATION_ID to mConversationId,
                ARG_HAS_LEAD_OPT_IN to hasLeadOptIn,
                ARG_IS_TRANSACTION_ACTIVE to isTransactionActive,
            )
        }
    }
}
