/*
 * Holds optional serializable ad display fields and turns the stored hex color string into an
 * Android color int each time it is read.
 */
package pl.norravia.adview.vendors.data

import android.graphics.Color
import kotlinx.serialization.Serializable

@Serializable
class InternalData(
    val title: String? = null,
    val url: String? = null,
    val tracker: String? = null,
    private val color: String? = null,
    val gravity: String? = null
) {

    // Only full "#RRGGBB" values are parsed; anything else yields null
    val colorInt: Int?
        get() = if (color?.isNotEmpty() == true && color.length == 7) {
            try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                // Malformed seven-character values, such as one with a bad hex digit, make
                // parseColor throw and land here.
                null
            }
        } else {
            null
        }
}
