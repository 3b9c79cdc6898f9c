/*
 * Defines a closed set of validation rules: each one tests a string with passes and gives a
 * localized error text from getErrorMessage, which reads only Android string resources and the
 * rule's own settings, never the tested value. Some rules are built on RegexRule, which matches
 * the whole string and can let an empty value through. Others use length limits, a blank check or
 * a checksum.
 */
package com.norravia.delivery.pl.validation

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.common.core.Constants
import com.norravia.ui.R

/**
 * Subclasses can exist only in this file, so every kind of rule is listed below.
 */
sealed class Rule {
    abstract fun passes(value: String): Boolean
    abstract fun getErrorMessage(context: Context): String

    object NipRule : Rule() {
        /**
         * Hyphens and whitespace are removed first, so "123-456-32-18" is checked as the same ten
         * digits as "1234563218".
         */
        override fun passes(value: String): Boolean {
            val plainNipPattern = "[-\\s]".toRegex()
            val rawNip = value.replace(plainNipPattern, "")
            if (rawNip.length != 10) return false
            // Any exception becomes false. That covers toLong or digitToInt rejecting a non-digit
            // character, for example a leading '+'.
            return runCatching {
                rawNip.toLong()
                // Weighted checksum of the first nine digits must equal the last digit
                val weights = listOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
                val controlDigitWeigthProduct = weights.mapIndexed { index, weight ->
                    weight * rawNip[index].digitToInt()
                }.sum()
                // For 1234563218 the weighted sum is 6+10+21+8+15+24+15+12+7 = 118, and 118 mod 11
                // = 8, which equals the last digit, so it passes. A remainder of 10 can never
                // equal one digit, so such numbers always fail.
                val controlDigit = controlDigitWeigthProduct.mod(11)
                controlDigit == rawNip.last().digitToInt()
            }.getOrDefault(false)
        }

        override fun getErrorMessage(context: Context) = context.getString(R.string.dlv_user_error_nip)
    }

    /**
     * Holds the regex that the format-based rules below share; subclasses only supply the error
     * message.
     */
    abstract class RegexRule(
        val regex: Regex,
        val optional: Boolean = false
    ) : Rule() {
        constructor(format: String, optional: Boolean = false) : this(format.toRegex(), optional)

        /**
         * matches needs the whole string to fit the pattern. With optional set, an empty string
         * passes even if the regex rejects it, but a whitespace-only string does not.
         */
        override fun passes(value: String) = regex.matches(value) || (optional && value.isEmpty())
    }

    class PhoneFormatRule(format: String, optional: Boolean = false) :
        RegexRule(format, optional) {
        override fun getErrorMessage(context: Context) =
            context.getString(R.string.dlv_user_error_phone_format)

    }

    /**
     * With countrySpecificLength null, any length from 15 to 34 is accepted; otherwise the length
     * must also equal that number.
     */
    class IBANStrictRule(private val countrySpecificLength: Int? = null) : Rule() {
        override fun passes(value: String): Boolean {
            val allowedChars = "^[0-9A-Z]*$".toRegex()

            // Only leading and trailing characters up to a space are trimmed. Inner spaces and
            // lowercase letters stay and then fail allowedChars.
            val trimmedValue = value.trim { it <= ' ' }
            // Mod-97 check: the first four characters are moved to the end, letters count as base-36 numbers
            return allowedChars.matches(trimmedValue) && countrySpecificLength?.let {
                trimmedValue.length == it
            } ?: true && trimmedValue.length in 15..34 &&
                (trimmedValue.substring(4) + trimmedValue.substring(0, 4)).map { it.code }
                    .fold(0) { acc, char ->
                        val digit = char.toChar().toString().toInt(36)
                        (acc * (if (digit < 10) 10 else 100) + digit) % 97
                    } == 1
        }

        override fun getErrorMessage(context: Context) =
            context.getString(R.string.dlv_user_error_iban_format)
    }

    /**
     * Checks only the regex format, with no checksum, and never allows an empty value.
     */
    class IBANRule(format: String) : RegexRule(format) {
        override fun getErrorMessage(context: Context) =
            context.getString(R.string.dlv_user_error_iban_format)
    }

    object EmailRule : RegexRule(Constants.EMAIL_VALIDATION_REGEX) {
        override fun getErrorMessage(context: Context) =
            context.getString(R.string.validation_email_incorrect)
    }

    class CustomRegexRule(format: String, @StringRes val customMessage: Int) : RegexRule(format) {
        override fun getErrorMessage(context: Context) = context.getString(customMessage)
    }

    /**
     * Unlike RegexRule, this rule has no optional flag, so an empty name always fails because of
     * the + quantifier.
     */
    class NameRule(@StringRes val customMessage: Int) : Rule() {

        /**
         * Compiled once per instance, on the first call to passes.
         */
        private val regex by lazy { format.toRegex() }

        override fun passes(value: String) = regex.matches(value)

        override fun getErrorMessage(context: Context) = context.getString(customMessage)

        companion object {
            private const val format =
                "^[a-zA-Z\u00c6\u00d0\u018e\u018f\u0190\u0194\u0132\u014a\u0152\u1e9e\u00de\u01f7\u021c\u00e6\u00f0\u01dd\u0259\u025b\u0263\u0133\u014b\u0153\u0138\u017f\u00df\u00fe\u01bf\u021d\u0104\u0181\u00c7\u0110\u018a\u0118\u0126\u012e\u0198\u0141\u00d8\u01a0\u015e\u0218\u0162\u021a\u0166\u0172\u01afY\u0328\u01b3\u0105\u0253\u00e7\u0111\u0257\u0119\u0127\u012f\u0199\u0142\u00f8\u01a1\u015f\u0219\u0163\u021b\u0167\u0173\u01b0y\u0328\u01b4\u00c1\u00c0\u00c2\u00c4\u01cd\u0102\u0100\u00c3\u00c5\u01fa\u0104\u00c6\u01fc\u01e2\u0181\u0106\u010a\u0108\u010c\u00c7\u010e\u1e0c\u0110\u018a\u00d0\u00c9\u00c8\u0116\u00ca\u00cb\u011a\u0114\u0112\u0118\u1eb8\u018e\u018f\u0190\u0120\u011c\u01e6\u011e\u0122\u0194\u00e1\u00e0\u00e2\u00e4\u01ce\u0103\u0101\u00e3\u00e5\u01fb\u0105\u00e6\u01fd\u01e3\u0253\u0107\u010b\u0109\u010d\u00e7\u010f\u1e0d\u0111\u0257\u00f0\u00e9\u00e8\u0117\u00ea\u00eb\u011b\u0115\u0113\u0119\u1eb9\u01dd\u0259\u025b\u0121\u011d\u01e7\u011f\u0123\u0263\u0124\u1e24\u0126I\u00cd\u00cc\u0130\u00ce\u00cf\u01cf\u012c\u012a\u0128\u012e\u1eca\u0132\u0134\u0136\u0198\u0139\u013b\u0141\u013d\u013f\u02bcN\u0143N\u0308\u0147\u00d1\u0145\u014a\u00d3\u00d2\u00d4\u00d6\u01d1\u014e\u014c\u00d5\u0150\u1ecc\u00d8\u01fe\u01a0\u0152\u0125\u1e25\u0127\u0131\u00ed\u00eci\u00ee\u00ef\u01d0\u012d\u012b\u0129\u012f\u1ecb\u0133\u0135\u0137\u0199\u0138\u013a\u013c\u0142\u013e\u0140\u0149\u0144n\u0308\u0148\u00f1\u0146\u014b\u00f3\u00f2\u00f4\u00f6\u01d2\u014f\u014d\u00f5\u0151\u1ecd\u00f8\u01ff\u01a1\u0153\u0154\u0158\u0156\u015a\u015c\u0160\u015e\u0218\u1e62\u1e9e\u0164\u0162\u1e6c\u0166\u00de\u00da\u00d9\u00db\u00dc\u01d3\u016c\u016a\u0168\u0170\u016e\u0172\u1ee4\u01af\u1e82\u1e80\u0174\u1e84\u01f7\u00dd\u1ef2\u0176\u0178\u0232\u1ef8\u01b3\u0179\u017b\u017d\u1e92\u0155\u0159\u0157\u017f\u015b\u015d\u0161\u015f\u0219\u1e63\u00df\u0165\u0163\u1e6d\u0167\u00fe\u00fa\u00f9\u00fb\u00fc\u01d4\u016d\u016b\u0169\u0171\u016f\u0173\u1ee5\u01b0\u1e83\u1e81\u0175\u1e85\u01bf\u00fd\u1ef3\u0177\u00ff\u0233\u1ef9\u01b4\u017a\u017c\u017e\u1e93\\s-,.']+$"
        }
    }

    /**
     * isDigits only changes the word shown in the error text; passes counts every character the
     * same way.
     */
    class MaxLengthRule(private val maxLength: Int, private val isDigits: Boolean) : Rule() {
        override fun passes(value: String) =
            value.length <= maxLength

        /**
         * The message is formatted with the limit and a separate resource string for the unit.
         */
        override fun getErrorMessage(context: Context) = context.getString(
            R.string.dlv_user_error_max_length, maxLength, context.getString(
                if (isDigits) R.string.dlv_user_error_digits else R.string.dlv_user_error_characters
            )
        )
    }

    class MinLengthRule(
        private val minLength: Int,
        @StringRes val message: Int = R.string.validation_min_length
    ) : Rule() {
        /**
         * Length counts every character, including spaces, so "  " meets a minimum of 2.
         */
        override fun passes(value: String) =
            value.length >= minLength

        override fun getErrorMessage(context: Context) = context.getString(message, minLength)
    }

    class NotEmptyRule(@StringRes val message: Int = R.string.dlv_user_error_empty_field) : Rule() {
        /**
         * Whitespace-only values fail, unlike the optional empty case in RegexRule.
         */
        override fun passes(value: String) =
            value.isNotBlank()

        override fun getErrorMessage(context: Context) = context.getString(message)
    }

    class ZipFormatRule(format: String, optional: Boolean = false) : RegexRule(format, optional) {
        override fun getErrorMessage(context: Context) =
            context.getString(R.string.dlv_user_error_zip_format)
    }
}
