/*
 * Classifies a throwable from a network call into one of three error codes and turns that code
 * into a string resource, which callers get as an id, as text or in a snackbar. Every public
 * helper goes through the one private classifier, so changing its branches changes the message
 * text, the snackbar and the network check together. HTTP error bodies are read separately into a
 * chat-specific error.
 */
package com.syletia.chat.impl.utils

import android.content.Context
import android.view.View
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import com.syletia.chat.impl.network.newchat.model.ChatErrorResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

object ErrorHelper {

  const val ERROR_UNKNOWN = 0
  const val ERROR_UNKNOWN_HOST = 1
  const val ERROR_INVALID_JSON = 2

  /**
   * Anything that is not an HttpException gives null; otherwise the error body is deserialized as
   * ChatErrorResponse and its error field is returned.
   */
  fun Throwable.getChatError(): ChatErrorResponse.ChatError? {
    return (this as? HttpException)?.getErrorBodyAs(ChatErrorResponse.serializer())?.error
  }

  @ErrorCode
  private fun getStandardErrorCode(error: Throwable?): Int {
    // The first matching branch wins, and only a direct cause is checked for UnknownHostException,
    // one level deep. A null error falls through to ERROR_UNKNOWN.
    return when {
      error is UnknownHostException ||
      error?.cause is UnknownHostException -> ERROR_UNKNOWN_HOST
      // Timeouts share the unknown-host code, so they show the no-internet text and count as
      // network-caused in isCausedByNetwork.
      error is SocketTimeoutException -> ERROR_UNKNOWN_HOST
      error is SerializationException -> ERROR_INVALID_JSON
      else -> ERROR_UNKNOWN
    }
  }

  @StringRes
  fun getCommonErrorResId(error: Throwable?): Int {
    val errorCode = getStandardErrorCode(error)
    // ERROR_UNKNOWN and any other code both map to the default message.
    return when (errorCode) {
      ERROR_UNKNOWN_HOST -> R.string.error_no_internet
      ERROR_INVALID_JSON -> R.string.error_json_parsing
      else -> R.string.error_default
    }
  }

  fun getMessageForCommonError(context: Context, error: Throwable?): String {
    val errorId = getCommonErrorResId(error)
    return context.getString(errorId)
  }

  fun showSnackBarWithCommonError(
    viewForFindingParent: View,
    error: Throwable?,
    anchor: View? = null,
  ) {
    val message = getMessageForCommonError(viewForFindingParent.context, error)

    OlxSnackbar.make(viewForFindingParent, message = message)
      .apply {
        anchorView = anchor
      }
      .show()
  }

  /**
   * True for an UnknownHostException, a throwable caused directly by one, or a
   * SocketTimeoutException.
   */
  fun Throwable.isCausedByNetwork() = getStandardErrorCode(this) == ERROR_UNKNOWN_HOST

  @IntDef(
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_HOST,
    ERROR_INVALID_JSON
  )
  @Retention(AnnotationRetention.SOURCE)
  annotation class ErrorCode
}
