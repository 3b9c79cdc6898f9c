/*
 * Adapts TextWatcher to three optional lambdas, so callers supply only the callbacks they need.
 * Any listener left null turns its callback into a no-op.
 */
package com.norravia.delivery.pl.impl.utils

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(
    private val beforeTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val textChangeListener: ((CharSequence?, Int, Int) -> Unit)? = null,
    private val afterTextChangedListener: ((Editable?) -> Unit)? = null
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(s, start, count, after)

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Forwards s, start and count but drops the before argument, so the listener's third
        // parameter is the number of inserted characters.
        textChangeListener?.invoke(s, start, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedListener?.invoke(s)
    }
}
