/*
 * Holds seven red shades as Compose snapshot state, so one instance can stay in place while update
 * copies in another palette's values, and composables that read a shade recompose when it changes.
 */
package com.norravia.design.core.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Red colors for the current theme
 */
class Red(
    _01_redBgLight: Color,
    _02_redLight: Color,
    _03_redTintLight: Color,
    _04_redTintDark: Color,
    _05_redPrimary: Color,
    _06_redDark: Color,
    _07_redBgDark: Color,
) {
    /**
     * The private setter means outside code changes a shade only through update; the constructor
     * argument is just the starting value.
     */
    var _01_redBgLight by mutableStateOf(_01_redBgLight)
        private set

    var _02_redLight by mutableStateOf(_02_redLight)
        private set

    var _03_redTintLight by mutableStateOf(_03_redTintLight)
        private set

    var _04_redTintDark by mutableStateOf(_04_redTintDark)
        private set

    var _05_redPrimary by mutableStateOf(_05_redPrimary)
        private set

    var _06_redDark by mutableStateOf(_06_redDark)
        private set

    var _07_redBgDark by mutableStateOf(_07_redBgDark)
        private set

    /**
     * Update current theme colors after theme changing
     */
    fun update(other: Red) {
        // Copies each shade field by field from other and leaves other untouched; a write of an
        // equal Color causes no recomposition.
        _01_redBgLight = other._01_redBgLight
        _02_redLight = other._02_redLight
        _03_redTintLight = other._03_redTintLight
        _04_redTintDark = other._04_redTintDark
        _05_redPrimary = other._05_redPrimary
        _06_redDark = other._06_redDark
        _07_redBgDark = other._07_redBgDark
    }
}
