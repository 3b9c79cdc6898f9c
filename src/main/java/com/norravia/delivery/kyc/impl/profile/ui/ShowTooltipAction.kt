/*
 * Each call sets the shared Compose MutableState flag to true, and nothing here ever sets it back
 * to false.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.runtime.MutableState

internal class ShowTooltipAction(private val showTooltip: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showTooltip.value = true
    }
}
