/*
 * Gives composables one way to get display text, whether it comes from a string resource or a
 * ready string.
 */
package com.norravia.phoneverification.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.jvm.JvmInline

interface TextWrapper {
    @Composable
    fun value(): String

    @JvmInline
    value class Resource(
        private val resId: Int,
    ) : TextWrapper {

        @Composable
        override fun value(): String = stringResource(resId)
    }

    @JvmInline
    value class StringValue(private val value: String) : TextWrapper {

        @Composable
        override fun value(): String = value
    }
}
