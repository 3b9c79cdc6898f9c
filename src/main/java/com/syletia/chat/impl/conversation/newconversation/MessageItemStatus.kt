package com.syletia.chat.impl.conversation.newconversation

/** A message's delivery as its bubble shows it; NONE for the respondent's messages. */
enum class MessageItemStatus {
    NONE,
    SENDING,
    UNDELIVERED,
    SENT,
    DELIVERED,
    READ,
}
