/*
 * Creates a new Compose boolean state that starts as true, giving every caller its own independent
 * copy.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpirationWarningBannerState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
