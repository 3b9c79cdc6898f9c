package com.solrarel.plush.util

import android.os.Bundle

/**
 * Necessary workarounds when accessing data in a [Bundle].
 *
 */
object BundleUtil {

    /**
     * A missing key or a null value gives the default. A String is parsed case-insensitively, so
     * "TRUE" gives true and any other text, such as "yes", gives false. Other types keep the
     * default.
     */
    fun getBoolean(bundle: Bundle?, key: String, defaultValue: Boolean): Boolean {
        var value = defaultValue
        if (bundle?.containsKey(key) == true) {
            val bundleValue = bundle.get(key)
            if (bundleValue != null) {
                if (bundleValue is Boolean) {
                    value = bundleValue
                } else if (bundleValue is String) {
                    // If the value is a string, parse it
                    value = bundleValue.toBoolean()
                }
            }
        }
        return value
    }

    /**
     * A String must parse as a whole integer: "12" gives 12, while "1.5" gives the default. Float
     * and Double values are truncated toward zero, so 2.9 gives 2. Other types keep the default.
     */
    fun getInt(bundle: Bundle?, key: String, defaultValue: Int): Int {
        var value = defaultValue
        if (bundle?.containsKey(key) == true) {
            val bundleValue = bundle.get(key)
            if (bundleValue != null) {
                if (bundleValue is Int) {
                    value = bundleValue
                } else if (bundleValue is String) {
                    // If the value is a string, parse it, and use the default only if it fails
                    value = bundleValue.toIntOrNull() ?: defaultValue
                } else if (bundleValue is Float) {
                    // If the value is a float, parse it
                    value = bundleValue.toInt()
                } else if (bundleValue is Double) {
                    // If the value is a double, parse it
                    value = bundleValue.toInt()
                }
            }
        }
        return value
    }

    /**
     * Strings that fail to parse give the default. Int and Double values are converted, so 3 gives
     * 3.0f. Other types keep the default.
     */
    fun getFloat(bundle: Bundle?, key: String, defaultValue: Float): Float {
        var value = defaultValue
        if (bundle?.containsKey(key) == true) {
            val bundleValue = bundle.get(key)
            if (bundleValue != null) {
                if (bundleValue is Float) {
                    value = bundleValue
                } else if (bundleValue is String) {
                    // If the value is a string, parse it, and use the default only if it fails
                    value = bundleValue.toFloatOrNull() ?: defaultValue
                } else if (bundleValue is Int) {
                    // If the value is a int, parse it
                    value = bundleValue.toFloat()
                } else if (bundleValue is Double) {
                    // If the value is a double, parse it
                    value = bundleValue.toFloat()
                }
            }
        }
        return value
    }

    /**
     * Empty strings count as values here, while non-String values are ignored and give the
     * default.
     */
    fun getString(bundle: Bundle?, key: String, defaultValue: String): String {
        return getString(bundle, key, defaultValue, true, false)
    }

    fun getString(
        bundle: Bundle?,
        key: String,
        defaultValue: String,
        allowEmptyStrings: Boolean,
        allowOtherDataTypes: Boolean
    ): String {
        return getStringNullable(
            bundle,
            key,
            defaultValue,
            allowEmptyStrings,
            allowOtherDataTypes
        ) ?: defaultValue
    }

    /**
     * @param bundle: Bundle to get the String from
     * @param allowEmptyStrings: If true, allow empty Strings as valid values.
     *                           If false, only allow Strings of size > 0 to be valid inputs.
     * @param allowOtherDataTypes: If true, allow any datatype that is not a String to be returned
     *                             as a String, as long as `.toString()` on it returns a String.
     */
    private fun getStringNullable(
        bundle: Bundle?,
        key: String,
        defaultValue: String,
        allowEmptyStrings: Boolean,
        allowOtherDataTypes: Boolean
    ): String? {
        // The value starts as the default and is only replaced when the key holds an acceptable
        // value. An empty string with allowEmptyStrings false, or a non-String with
        // allowOtherDataTypes false, leaves the default.
        var value: String? = defaultValue
        if (bundle?.containsKey(key) == true) {
            val bundleValue = bundle.get(key)
            if (bundleValue is String) {
                if (allowEmptyStrings || bundleValue.isNotEmpty()) {
                    value = bundleValue
                }
            } else if (bundleValue != null && allowOtherDataTypes) {
                value = bundleValue.toString()
            }
        }

        return value
    }
}
