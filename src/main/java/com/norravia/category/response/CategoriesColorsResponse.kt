/*
 * Serializable palette response that holds foreground and background color lists, with each color
 * given as separate alpha, red, green and blue integers.
 */
package com.norravia.category.response

import kotlinx.serialization.Serializable

@Serializable
class CategoriesColorsResponse(
    val palette: Palette,
) {

    @Serializable
    class Palette(
        val foreground: List<Color>,
        val background: List<Color>,
    )

    @Serializable
    class Color(
        val alpha: Int,
        val red: Int,
        val green: Int,
        val blue: Int,
    )
}
