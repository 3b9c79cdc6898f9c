package com.syletia.chat.impl.conversation

import android.content.Context

/**
 * The text a snackbar shows for the message: the server's own text when it gave one, else the
 * message's string (with the limit or the file extension where it names one).
 */
fun SnackbarMessage.getStringError(context: Context): String =
    message ?: when (this) {
        is SnackbarMessage.AttachmentsLimitReached -> context.getString(resId, maxFilesCount)
        is SnackbarMessage.ExtensionNotSupported -> context.getString(resId, extension)
        else -> context.getString(resId)
    }
