/*
 * Message date: Today, Yesterday, or a ShortDate holding a string.
 */
package com.syletia.chat.impl.conversation.newconversation

sealed class MessageDate {
    object Today : MessageDate()
    object Yesterday : MessageDate()
    class ShortDate(val date: String) : MessageDate()
}
