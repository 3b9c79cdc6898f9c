package com.norravia.common.resources.strings

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app's strings for code that has no view or activity at hand (mappers, use cases).
 */
class StringProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)
}
