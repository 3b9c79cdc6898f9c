/*
 * Text input whose letter spacing changes with whether the field holds text. setupEditText records
 * the edit text's starting spacing, then attaches a watcher whose afterTextChanged picks between
 * that default and the caller's value.
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

class SpacedInputTextEdit @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InputTextEdit(context, attrs, defStyle) {

    private var letterSpacing: Float = 0f
    private var defaultLetterSpacing: Float = 0f

    /**
     * Only stored here, so it takes effect at the next text change, not immediately.
     */
    fun setLetterSpacing(letterSpacing: Float) {
        this.letterSpacing = letterSpacing
    }

    override fun setupEditText() {
        super.setupEditText()
        defaultLetterSpacing = editText.letterSpacing
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // The custom spacing is used only while the field has text
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val len = editable.length
                    // A value of zero or below disables the switching; e.g. with 0.2, typing "a"
                    // sets 0.2 and deleting it restores the recorded default.
                    if (letterSpacing > 0) {
                        if (len > 0) {
                            editText.letterSpacing = letterSpacing
                        } else {
                            editText.letterSpacing = defaultLetterSpacing
                        }
                    }
                }
            }
        })
    }
}
