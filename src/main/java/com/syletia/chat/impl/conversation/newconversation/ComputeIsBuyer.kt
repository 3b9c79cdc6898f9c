/*
 * Returns true when the conversation's respondent type is SELLER or the ad's userId matches the
 * user's id; a null ad or conversation counts as no match.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Respondent
import com.syletia.chat.models.ChatAd
import com.syletia.chat.models.ChatUser

internal fun computeIsBuyer(
    ad: ChatAd?,
    user: ChatUser,
    conversation: Conversation?
): Boolean =
    conversation?.respondent?.type == Respondent.RespondentType.SELLER || ad?.userId == user.id
