/*
 * Supplies a new Compose boolean state starting at false on each call, so every caller gets its
 * own initially collapsed flag.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
