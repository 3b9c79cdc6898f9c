/*
 * Serializable colour palette response with foreground and background lists, where each colour
 * holds alpha, red, green and blue integer channels.
 */
package pl.velvolin.data.category.cmt.entity

import kotlinx.serialization.Serializable

@Serializable
internal class CategoriesColorsResponse(
    val palette: Palette,
) {

    @Serializable
    internal class Palette(
        val foreground: List<Color>,
        val background: List<Color>
    )

    @Serializable
    internal class Color(
        val alpha: Int,
        val red: Int,
        val green: Int,
        val blue: Int
    )
}
