package app.common.ui.resources

import pl.tablica.R

/**
 * Drawable ids of the app's shared widgets, by name.
 */
object Drawables {
    val olx_autocompletetext get() = R.drawable.olx_autocompletetext
    val olx_autocompletetext_white get() = R.drawable.olx_autocompletetext_white
}
