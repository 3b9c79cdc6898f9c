/*
 * Supplies an autocomplete EditText to the InputTextEdit base. inflateEditText builds the view
 * from a layout, sets its background from fieldStyle, and registers it with the base as both the
 * edit text and the shown contents. Clearing input also drops focus.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import app.common.ui.resources.Drawables
import app.common.ui.resources.LayoutIds

class AutocompleteInputTextEdit : InputTextEdit {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    /**
     * fieldStyle 1 selects the white background. Any other value falls back to the default
     * drawable.
     */
    private val widgetBackground: Int
        get() = if (fieldStyle == 1) Drawables.olx_autocompletetext_white else Drawables.olx_autocompletetext

    override fun inflateEditText() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val cellphoneScreen =
            inflater.inflate(LayoutIds.widget_input_autocomplete_textedit, null) as EditText

        cellphoneScreen.setBackgroundResource(widgetBackground)
        setEditText(cellphoneScreen)
        setContents(cellphoneScreen)
    }

    override fun clearInput() {
        super.clearInput()
        clearFocus()
    }

}
