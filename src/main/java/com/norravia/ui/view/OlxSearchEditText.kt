/*
 * An EditText clears its own focus when Back is released while the IME is handling keys.
 */
package com.norravia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

class OlxSearchEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // Calling super keeps the default Back handling, such as closing the IME.
        return super.onKeyPreIme(keyCode, event)
    }
}
