package app.common.ui.resources

import pl.tablica.R

/**
 * Layout ids of the app's shared widgets, by name.
 */
object LayoutIds {
    val widget_input_chip get() = R.layout.widget_input_chip
    val widget_input_chooser get() = R.layout.widget_input_chooser
    val widget_input_autocomplete_textedit get() = R.layout.widget_input_autocomplete_textedit
}
