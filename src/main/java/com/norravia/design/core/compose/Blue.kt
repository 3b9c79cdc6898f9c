/*
 * Keeps seven blue color values in Compose snapshot state with private setters, so they change
 * only through update. Composables reading a field recompose when its value changes.
 */
package com.norravia.design.core.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class Blue(
    _01_blueBgLight: Color,
    _02_blueLight: Color,
    _03_blueTintLight: Color,
    _04_blueTintDark: Color,
    _05_bluePrimary: Color,
    _06_blueDark: Color,
    _07_blueBgDark: Color
) {
    var `_01_blueBgLight` by mutableStateOf(_01_blueBgLight)
        private set
    var `_02_blueLight` by mutableStateOf(_02_blueLight)
        private set
    var `_03_blueTintLight` by mutableStateOf(_03_blueTintLight)
        private set
    var `_04_blueTintDark` by mutableStateOf(_04_blueTintDark)
        private set
    var `_05_bluePrimary` by mutableStateOf(_05_bluePrimary)
        private set
    var `_06_blueDark` by mutableStateOf(_06_blueDark)
        private set
    var `_07_blueBgDark` by mutableStateOf(_07_blueBgDark)
        private set

    /**
     * Copies each of the seven colors from other into this instance's existing state, so code
     * holding this reference sees the new palette without swapping objects; passing this itself
     * leaves every value unchanged.
     */
    fun update(other: Blue) {
        `_01_blueBgLight` = other.`_01_blueBgLight`
        `_02_blueLight` = other.`_02_blueLight`
        `_03_blueTintLight` = other.`_03_blueTintLight`
        `_04_blueTintDark` = other.`_04_blueTintDark`
        `_05_bluePrimary` = other.`_05_bluePrimary`
        `_06_blueDark` = other.`_06_blueDark`
        `_07_blueBgDark` = other.`_07_blueBgDark`
    }
}
