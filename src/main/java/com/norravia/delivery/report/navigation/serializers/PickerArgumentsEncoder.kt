/*
 * Defines how picker options are turned into one string and parsed back.
 */
package com.norravia.delivery.report.navigation.serializers

interface PickerArgumentsEncoder {
    fun decodeOptions(str: String): Map<String, String>
    fun encodeOptions(options: Map<String, String>): String
}
