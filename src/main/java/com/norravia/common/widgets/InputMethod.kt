package com.norravia.common.widgets

import android.text.InputType

/**
 * The kinds of text an input widget takes; each gives the keyboard type of its edit text.
 */
enum class InputMethod(val inputType: Int) {
    TEXT(InputType.TYPE_CLASS_TEXT),
    EMAIL(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    PASSWORD(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
    PHONE(InputType.TYPE_CLASS_PHONE),
}
