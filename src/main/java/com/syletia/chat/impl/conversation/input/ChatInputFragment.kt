/*
 * Hosts the chat message input as a Compose view and passes its user actions up to the parent
 * fragment as fragment results under the "request_chat_input" key. The fragment handles back,
 * login and send outcomes itself, and opens the actions dialog when the input is expanded. The
 * parent can ask for the keyboard through "request_show_keyboard". Send results arrive from the
 * view model's messageEvent flow and become either a snackbar or a parent result. `getInstance`
 * packs the options into the arguments bundle.
 */
package com.syletia.chat.impl.conversation.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.utils.ErrorHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ChatInputFragment : Hilt_ChatInputFragment() {

    /**
     * Scoped to this fragment, so every callback here talks to the same instance that ChatInput
     * and the dialog flag read from.
     */
    private val inputViewModel by viewModels<ChatInputViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {

        return ComposeView(requireContext()).also {
            it.withOlxTheme {
                // `remember` keeps one host state across recompositions, and the same state is
                // passed to both the snackbar host and ChatInput so their snackbars share one
                // place above the input.
                val snackbarHostState = remember { SnackbarHostState() }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    InputSnackbarHost(snackbarHostState = snackbarHostState)
                    ChatInput(
                        expandAction = ::expandButtonClick,
                        backAction = ::backButtonClick,
                        loginAction = ::loginAction,
                        snackbarHostState = snackbarHostState
                    )
                }

            }
        }
    }

    private fun backButtonClick() {
        // Each result on "request_chat_input" carries a single true flag whose key names the
        // event, so the parent tells events apart by which key is present.
        setFragmentResult("request_chat_input", bundleOf("result_back_button_click" to true))
    }

    private fun expandButtonClick(actionsCallback: ChatInputActionsDialogFragment.InputActionsCallback) {
        // The dialog gets the negation of withoutLocationButton, so the default false passes true.
        // The callback is set before `show` so the dialog can report choices back to ChatInput.
        ChatInputActionsDialogFragment.newInstance(!inputViewModel.withoutLocationButton).apply {
            setCallback(actionsCallback)
            show(childFragmentManager, "ChatInputActionsDialogFragment")
        }

    }

    private fun loginAction() {
        setFragmentResult("request_chat_input", bundleOf("result_input_login_needed" to true))
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result posted under this key triggers Show, and its bundle is ignored.
        setFragmentResultListener(
            "request_show_keyboard"
        ) { _, _ ->
            inputViewModel.setKeyboardAction(ChatInputViewModel.KeyboardAction.Show)
        }
        collectLatestLifecycleFlow(this, inputViewModel.messageEvent) {
            when (it) {
                is ChatInputViewModel.MessageEvent.Success -> {
                    // A successful send shows the sent snackbar locally and also tells the parent,
                    // in that order.
                    inputViewModel.showSnackbar(SnackbarMessage.MessageSent)
                    setFragmentResult("request_chat_input", bundleOf("result_message_sent" to true))
                }
                is ChatInputViewModel.MessageEvent.Failure -> {
                    val validationErrorMap = it.failure.error.validation
                    // If the failure has no validation map, this stays null and the failure falls
                    // through to the generic error snackbar.
                    val conversationLimitError = validationErrorMap?.let { validation ->
                        ErrorHelper.getFieldError(
                            validation,
                            LIMITER_ERROR
                        )
                    }
                    // A limiter field error goes to the parent instead of a snackbar, so the user
                    // sees no error snackbar for it.
                    if (conversationLimitError != null) {
                        setFragmentResult(
                            "request_chat_input",
                            bundleOf("result_conversation_limit_warning" to true)
                        )
                    } else {
                        inputViewModel.showSnackbar(SnackbarMessage.Error(it.failure.error))
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_AD_ID = "extra_ad_id"
        const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        const val EXTRA_CATEGORY_TYPE = "extra_category_type"
        const val EXTRA_BACK_BUTTON = "extra_back_button"
        const val EXTRA_NO_LOCATION_BUTTON = "extra_no_location_button"
        const val EXTRA_NO_ATTACHMENT_BUTTONS = "extra_no_attachment_buttons"
        /**
         * Field name looked up in the failure's validation map to detect the conversation limit
         * case.
         */
        private const val LIMITER_ERROR: String = "newConversationsLimiter"

        @JvmStatic
        fun getInstance(
            adId: String? = null,
            conversationId: String? = null,
            categoryType: String? = null,
            withBackButton: Boolean? = false,
            withoutLocationButton: Boolean? = false,
            withoutAttachmentButtons: Boolean? = false
        ) = ChatInputFragment().apply {
            arguments = bundleOf(
                EXTRA_AD_ID to adId,
                EXTRA_CONVERSATION_ID to conversationId,
                EXTRA_CATEGORY_TYPE to categoryType,
                EXTRA_BACK_BUTTON to withBackButton,
                EXTRA_NO_LOCATION_BUTTON to withoutLocationButton,
                EXTRA_NO_ATTACHMENT_BUTTONS to withoutAttachmentButtons
            )
        }
    }
}
