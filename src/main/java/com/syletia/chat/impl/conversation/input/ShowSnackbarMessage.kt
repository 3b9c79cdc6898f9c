package com.syletia.chat.impl.conversation.input

import android.content.Context

import androidx.compose.material.SnackbarHostState

import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.utils.ErrorHelper

internal suspend fun showSnackbarMessage(
    context: Context,
    snackbarHostState: SnackbarHostState,
    message: SnackbarMessage
) {
    // Limit and extension messages fill their format argument; other non-error messages use the
    // resource as is.
    val string = when (message) {
        is SnackbarMessage.AttachmentsLimitReached ->
            context.getString(message.resId, message.maxFilesCount)
        is SnackbarMessage.ExtensionNotSupported ->
            context.getString(message.resId, message.extension)
        is SnackbarMessage.Error ->
            message.chatError.title ?: ErrorHelper.getMessageForCommonError(
                context,
                message.chatError.throwable
            )
        else -> context.getString(message.resId)
    }
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(string)
}
