/*
 * Keys and one-letter codes that the dark-mode and orientation helpers write into tracker data.
 */
package pl.velvolin.tracker2.extensions

object UiExt {
    const val KEY_DARK_MODE = "dark_mode"
    const val DARK_MODE_ENABLED = "t"
    const val DARK_MODE_DISABLED = "f"
    const val KEY_ORIENTATION = "orientation"
    const val ORIENTATION_PORTRAIT = "p"
    const val ORIENTATION_LANDSCAPE = "l"
}
