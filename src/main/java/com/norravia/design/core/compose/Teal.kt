/*
 * Holds seven teal shades as Compose snapshot state, so one instance can stay in place and be
 * refreshed by update, and readers of a shade recompose when it changes.
 */
package com.norravia.design.core.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Teal colors for the current theme
 */
class Teal(
    _01_tealBgLight: Color,
    _02_tealLight: Color,
    _03_tealTintLight: Color,
    _04_tealLintDark: Color,
    _05_tealPrimary: Color,
    _06_tealDark: Color,
    _07_tealBgDark: Color,
) {
    /**
     * Each shade is read-only from outside this class; the constructor argument only seeds its
     * state.
     */
    var _01_tealBgLight by mutableStateOf(_01_tealBgLight)
        private set

    var _02_tealLight by mutableStateOf(_02_tealLight)
        private set

    var _03_tealTintLight by mutableStateOf(_03_tealTintLight)
        private set

    var _04_tealLintDark by mutableStateOf(_04_tealLintDark)
        private set

    var _05_tealPrimary by mutableStateOf(_05_tealPrimary)
        private set

    var _06_tealDark by mutableStateOf(_06_tealDark)
        private set

    var _07_tealBgDark by mutableStateOf(_07_tealBgDark)
        private set

    /**
     * Update current theme colors after theme changing
     */
    fun update(other: Teal) {
        // Copies each shade field by field from other, so this instance takes on its values while
        // other is left unchanged; an equal Color triggers no recomposition.
        _01_tealBgLight = other._01_tealBgLight
        _02_tealLight = other._02_tealLight
        _03_tealTintLight = other._03_tealTintLight
        _04_tealLintDark = other._04_tealLintDark
        _05_tealPrimary = other._05_tealPrimary
        _06_tealDark = other._06_tealDark
        _07_tealBgDark = other._07_tealBgDark
    }
}
