/*
 * Each call creates a new MutableState that starts at true, so separate calls never share one
 * state.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowInitialLoadingState: () -> MutableState<Boolean> by {
    mutableStateOf(true)
}
