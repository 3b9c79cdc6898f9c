/*
 * Holds seven yellow shades as Compose snapshot state, so composables reading a shade recompose
 * when it changes, and update copies another Yellow's shades into this instance in place.
 */
package com.norravia.design.core.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class Yellow(
    _01_yellowBgLight: Color,
    _02_yellowLight: Color,
    _03_yellowTintLight: Color,
    _04_yellowTintDark: Color,
    _05_yellowPrimary: Color,
    _06_yellowDark: Color,
    _07_yellowBgDark: Color
) {

    /**
     * Each constructor argument only seeds its state holder, and later reads and writes go through
     * the mutableStateOf delegate.
     */
    var _01_yellowBgLight by mutableStateOf(_01_yellowBgLight)
    var _02_yellowLight by mutableStateOf(_02_yellowLight)
    var _03_yellowTintLight by mutableStateOf(_03_yellowTintLight)
    var _04_yellowTintDark by mutableStateOf(_04_yellowTintDark)
    var _05_yellowPrimary by mutableStateOf(_05_yellowPrimary)
    var _06_yellowDark by mutableStateOf(_06_yellowDark)
    var _07_yellowBgDark by mutableStateOf(_07_yellowBgDark)


    /**
     * Assigns each shade rather than replacing the object, so anything holding this instance sees
     * the new colors, and other is left unchanged.
     */
    fun update(other: Yellow) {
        this._01_yellowBgLight = other._01_yellowBgLight
        this._02_yellowLight = other._02_yellowLight
        this._03_yellowTintLight = other._03_yellowTintLight
        this._04_yellowTintDark = other._04_yellowTintDark
        this._05_yellowPrimary = other._05_yellowPrimary
        this._06_yellowDark = other._06_yellowDark
        this._07_yellowBgDark = other._07_yellowBgDark
    }

}
