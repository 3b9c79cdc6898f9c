package pl.norravia.validators

import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

object Patterns {

    /**
     * The decimal separator comes from the default locale when this object is initialised, so
     * "1,5" matches under a comma locale but "1.5" does not; the separator is matched literally.
     */
    private val DIGITS_PATTERN_STR = "[-+]?\\d*" + "(?:" + Pattern.quote(DecimalFormatSymbols().decimalSeparator.toString()) + ")?\\d+"
    @JvmField
    val DIGIT_PATTERN: Pattern = Pattern.compile(DIGITS_PATTERN_STR)

    private const val DIGITS_ONLY_PATTERN_STR = "^[0-9]+$"
    @JvmField
    val DIGIT_ONLY_PATTERN: Pattern = Pattern.compile(DIGITS_ONLY_PATTERN_STR)

    /**
     * Letters are ASCII only, so accented or other non-Latin letters fail this pattern; the empty
     * string fails too.
     */
    private const val TEXT_PATTERN_STR = "^[a-zA-Z ]+\$"
    @JvmField
    val TEXT_PATTERN: Pattern = Pattern.compile(TEXT_PATTERN_STR)

    /**
     * Has no anchors, so callers using find() flag any one special character, while matches()
     * needs the whole input to be special characters.
     */
    private const val SPECIAL_CHARS_PATTERN_STR = "[`~!@#\$%^&*()_|+=?;:\",.<>{}\\[\\]\\\\/]+"
    @JvmField
    val SPECIAL_CHARS_PATTERN: Pattern = Pattern.compile(SPECIAL_CHARS_PATTERN_STR)

    private const val PHONE_PATTERN_STR =  "^[0-9 \\-,+()]+$"
    @JvmField
    val PHONE_PATTERN: Pattern = Pattern.compile(PHONE_PATTERN_STR)

    /**
     * Group 1 is optional leading text ending in whitespace, group 2 the map URL, groups 3 and 4
     * latitude and longitude, each needing a fractional part.
     */
    private const val GOOGLE_MAP_PATTERN_STR = "^(.*?\\s)?(https?:\\/\\/maps\\.google\\.com(?:\\/maps)?\\?q=((?:-?\\d+){1,3}\\.\\d+),((?:-?\\d+){1,3}\\.\\d+))\$"
    val GOOGLE_MAP_PATTERN: Pattern = Pattern.compile(GOOGLE_MAP_PATTERN_STR)

}
