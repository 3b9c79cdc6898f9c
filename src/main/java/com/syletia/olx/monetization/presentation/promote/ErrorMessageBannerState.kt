/*
 * Creates a new Compose boolean state that starts as true on each call.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ErrorMessageBannerState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
