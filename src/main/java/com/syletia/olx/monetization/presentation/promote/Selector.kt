package com.syletia.olx.monetization.presentation.promote

import androidx.compose.ui.graphics.Color

/** A row's state for its colours: disabled wins over selected. */
class Selector(private val isDisabled: Boolean, private val isSelected: Boolean) {
    fun color(enabledColor: Color, disabledColor: Color, selectedColor: Color): Color = when {
        isDisabled -> disabledColor
        isSelected -> selectedColor
        else -> enabledColor
    }
}
