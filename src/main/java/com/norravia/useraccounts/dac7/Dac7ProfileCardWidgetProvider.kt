/*
 * Declares a composable slot that draws the DAC7 card using a given modifier.
 */
package com.norravia.useraccounts.dac7

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface Dac7ProfileCardWidgetProvider {
    @Composable
    fun GetDac7Widget(modifier: Modifier)
}
