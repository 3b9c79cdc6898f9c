/*
 * Maps a throwable to a localized message by using the standard error code from the network
 * library. Code 3 produces two messages on separate lines, and any other code produces the default
 * error text.
 */
package pl.velvolin.helpers

import android.content.Context
import pl.norravia.cee.R

object ErrorHelper {

    /**
     * Returns a user-facing message for a common network error.
     */
    fun getMessageForCommonError(context: Context, error: Throwable?): String {
        // The fully qualified name is needed because this object is also called ErrorHelper.
        return when (com.norravia.common.network.error.ErrorHelper.getStandardErrorCode(error)) {
            1 -> context.getString(R.string.error_no_internet)
            2 ->
                context.getString(R.string.error_json_parsing)
            3 -> {
                listOf(
                    context.getString(com.norravia.ui.R.string.we_are_updating_app),
                    context.getString(R.string.try_again_in_a_while)
                ).joinToString(separator = "\n")
            }
            else -> context.getString(R.string.error_default)
        }
    }
}
