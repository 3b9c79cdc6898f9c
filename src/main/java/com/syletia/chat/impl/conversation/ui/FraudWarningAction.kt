package com.syletia.chat.impl.conversation.ui

/**
 * No-op callback used by the fraud warning.
 */
private object FraudWarningAction : () -> Unit {
    /**
     * Deliberately does nothing when the fraud warning triggers it.
     */
    override fun invoke() { }
}
