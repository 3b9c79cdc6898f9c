/*
 * Models a status description as a string resource id plus, per variant, format arguments or an
 * optional deadline; only the Text variant can turn itself into a string, and the deprecated
 * variants carry the raw deadline.
 */
package com.norravia.delivery.returns.ui.overview

import android.content.Context
import androidx.annotation.StringRes
import java.time.ZonedDateTime

sealed class DescriptionState {

    @get:StringRes
    abstract val resId: Int

    data class Text(
        @StringRes override val resId: Int,
        val args: List<Any> = emptyList(),
    ) : DescriptionState() {

        /**
         * Spreads args as format arguments into getString; an empty list gives the resource's
         * plain text, while too few arguments for its placeholders makes formatting throw.
         */
        fun asString(context: Context) = context.getString(resId, *args.toTypedArray())
    }

    @Deprecated("Use DescriptionState.Text and pass the formatted date inside args")
    data class WithDate(
        @StringRes override val resId: Int,
        val actionDeadline: ZonedDateTime?,
    ) : DescriptionState()

    @Deprecated("Use DescriptionState.Text and pass the formatted time inside args")
    data class WithDateTime(
        @StringRes override val resId: Int,
        val actionDeadline: ZonedDateTime?,
    ) : DescriptionState()
}
