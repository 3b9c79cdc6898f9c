/*
 * Adds a data-binding attribute, onValueChanged, which attaches a Runnable to an EditText so that
 * it runs on every text change.
 */
@file:JvmName("ConfirmOrderPersonalDetailsFragmentKt")

package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.databinding.BindingAdapter

@BindingAdapter("onValueChanged")
internal fun EditText.onTextChanged(
    onChange: Runnable,
) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Runs during the change, before afterTextChanged. The Runnable receives no text, so
            // it must read the field itself.
            onChange.run()
        }

        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
}
