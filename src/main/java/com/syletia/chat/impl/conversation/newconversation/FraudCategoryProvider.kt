/*
 * Supplies the ad category of the view model's current conversation on each call.
 */
package com.syletia.chat.impl.conversation.newconversation

internal class FraudCategoryProvider(private val viewModel: ChatConversationViewModel): () -> String? {
    /**
     * Null when no conversation or no ad is loaded.
     */
    override operator fun invoke(): String? = viewModel._conversation.value?.ad?.category
}
