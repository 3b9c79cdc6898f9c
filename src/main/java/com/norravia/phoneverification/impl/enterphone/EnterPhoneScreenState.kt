/*
 * Immutable UI state for phone entry: the dial prefix, the typed number, an optional error and a
 * progress flag.
 */
package com.norravia.phoneverification.impl.enterphone

import com.norravia.phoneverification.impl.TextWrapper

data class EnterPhoneScreenState(
    val code: String = "",
    val phone: String = "",
    val error: TextWrapper? = null,
    val loading: Boolean = false
)
