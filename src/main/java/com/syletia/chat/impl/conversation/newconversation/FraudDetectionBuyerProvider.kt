/*
 * Exposes the view model's current buyer flag as a no-argument Boolean function, read on each
 * call.
 */
package com.syletia.chat.impl.conversation.newconversation

internal class FraudDetectionBuyerProvider(
    private val model: ChatConversationViewModel
) : () -> Boolean {

    override fun invoke(): Boolean = model.isBuyer.value
}
