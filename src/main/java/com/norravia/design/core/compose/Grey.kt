/*
 * Holds the seven grey shades from white to charcoal, each as its own snapshot state that only
 * update can change. Code that reads a shade during composition recomposes when update writes a
 * new value into it.
 */
package com.norravia.design.core.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Grey colors for the current theme, from white to charcoal.
 */
class Grey(
    _01_white: Color,
    _02_grey: Color,
    _03_grey: Color,
    _04_grey: Color,
    _05_grey: Color,
    _06_grey: Color,
    _07_charcoal: Color
) {
    /**
     * Each constructor argument seeds its own state, and the backtick names keep the same names as
     * the parameters.
     */
    var `_01_white` by mutableStateOf(_01_white)
        private set
    var `_02_grey` by mutableStateOf(_02_grey)
        private set
    var `_03_grey` by mutableStateOf(_03_grey)
        private set
    var `_04_grey` by mutableStateOf(_04_grey)
        private set
    var `_05_grey` by mutableStateOf(_05_grey)
        private set
    var `_06_grey` by mutableStateOf(_06_grey)
        private set
    var `_07_charcoal` by mutableStateOf(_07_charcoal)
        private set

    /**
     * Copies the seven colors by value, one state at a time. This instance keeps no link to other
     * afterwards.
     */
    fun update(other: Grey) {
        `_01_white` = other.`_01_white`
        `_02_grey` = other.`_02_grey`
        `_03_grey` = other.`_03_grey`
        `_04_grey` = other.`_04_grey`
        `_05_grey` = other.`_05_grey`
        `_06_grey` = other.`_06_grey`
        `_07_charcoal` = other.`_07_charcoal`
    }
}
