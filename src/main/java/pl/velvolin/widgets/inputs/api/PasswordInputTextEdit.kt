/*
 * Variant of InputTextEdit that builds its edit text from a different inflated layout and returns
 * false from getValidateEndIcon.
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import pl.tablica.R

class PasswordInputTextEdit @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InputTextEdit(context, attrs, defStyle) {
    override fun getValidateEndIcon(): Boolean = false

    override fun setupEditText() {
        (LayoutInflater.from(context).inflate(R.layout.widget_input_textedit_with_show, this, false) as FrameLayout).apply {
            // editText and inputLayout are both taken from this new layout before setContents
            // places it in the widget.
            editText = findViewById<EditText>(R.id.input)
            inputLayout = findViewById<TextInputLayout>(R.id.titleTextLayout)
            setContents(this)
        }
    }

}
