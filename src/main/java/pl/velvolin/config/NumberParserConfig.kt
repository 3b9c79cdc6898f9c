/*
 * Subclasses supply a phone regex, which is compiled once on first access to phonePattern,
 * case-insensitively unless getFlags is overridden.
 */
package pl.velvolin.config

import java.util.regex.Pattern

abstract class NumberParserConfig {
    abstract fun getPhoneNumberRegex(): String
    val phonePattern: Pattern by lazy {
        Pattern.compile(getPhoneNumberRegex(), getFlags())
    }

    open fun getFlags(): Int {
        return Pattern.CASE_INSENSITIVE
    }
}
