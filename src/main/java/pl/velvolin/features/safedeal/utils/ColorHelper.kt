package pl.velvolin.features.safedeal.utils

import android.graphics.Color

object ColorHelper {
    /**
     * The colour that the server sends as text ("#RRGGBB" or a colour name); a missing or unreadable one is
     * transparent.
     */
    fun parseColorSafe(color: String?): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
}
