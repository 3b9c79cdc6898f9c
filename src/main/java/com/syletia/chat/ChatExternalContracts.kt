package com.syletia.chat

import androidx.activity.result.contract.ActivityResultContract
import com.syletia.chat.models.ChatUser

/**
 * The app's screens the chat's empty listing links to: the home page (true: with its search), an
 * ad by its id, and posting an ad.
 */
interface ChatExternalContracts {
    val homePageContract: ActivityResultContract<Boolean, *>
    val adContract: ActivityResultContract<String, *>
    val postAdContract: ActivityResultContract<Unit, *>

    /** The respondent's profile, opened from the conversation's toolbar; null where the app has none. */
    val userContract: ActivityResultContract<ChatUser, *>? get() = null
}
