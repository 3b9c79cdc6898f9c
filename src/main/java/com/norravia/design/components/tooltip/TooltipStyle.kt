/*
 * Keeps a tooltip's visual parameters in Compose snapshot state, so compositions reading a
 * property recompose when it changes.
 */
package com.norravia.design.components.tooltip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class TooltipStyle (
    color: Color,
    cornerRadius: Dp,
    tipWidth: Dp,
    tipHeight: Dp,
    contentPadding: Dp,
) {
    /**
     * All five properties have public setters, so a style can be changed in place after
     * construction.
     */
    var color by mutableStateOf(color)
    var cornerRadius by mutableStateOf(cornerRadius)
    var tipWidth by mutableStateOf(tipWidth)
    var tipHeight by mutableStateOf(tipHeight)
    var contentPadding by mutableStateOf(contentPadding)
}
