/*
 * When the field loses focus with a non-null value, adds a country prefix unless the helper
 * already sees a global phone number.
 */
package pl.velvolin.logic.phone

import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit

import pl.norravia.validators.Validatable
import pl.velvolin.helpers.PhoneNumberHelper

open class PhoneNumberPrefixAppender(val mField: Validatable) : InputTextEdit.OnInputFocus {

    override fun onFocus(hasFocus: Boolean) {
        val value: String? = mField.value
        if (!hasFocus && value != null) {
            val helper = PhoneNumberHelper
            if (!helper.hasGlobalPhoneNumber(value)) {
                mField.value =
                        helper.addCountryPrefixToPhoneNumber(mField.context, value)
            }
        }
    }
}
