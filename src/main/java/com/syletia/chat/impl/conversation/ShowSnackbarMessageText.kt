package com.syletia.chat.impl.conversation

import android.content.Context
import androidx.compose.material.SnackbarHostState

/** The text of a conversation's snackbar: the server's title of an error when it gave one, else the message's own text. */
internal fun getStringError(message: SnackbarMessage, context: Context): String = when (message) {
    is SnackbarMessage.AttachmentsLimitReached -> context.getString(message.resId, message.maxFilesCount)
    is SnackbarMessage.ExtensionNotSupported -> context.getString(message.resId, message.extension)
    else -> message.message ?: context.getString(message.resId)
}

/** Shows the message and suspends until the snackbar goes. */
internal suspend fun SnackbarHostState.show(context: Context, message: SnackbarMessage) {
    showSnackbar(getStringError(message, context))
}
