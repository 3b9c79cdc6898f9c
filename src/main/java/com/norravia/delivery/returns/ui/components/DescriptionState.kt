/*
 * Holds a string resource id and its format arguments so the text can be resolved later from a
 * Context.
 */
package com.norravia.delivery.returns.ui.components

import android.content.Context
import androidx.annotation.StringRes

data class DescriptionState(
    @StringRes val resId: Int,
    val args: List<Any> = emptyList()
) {
    fun asString(context: Context): String {
        return context.getString(resId, *args.toTypedArray())
    }
}
