/*
 * Maps raw type strings of the form value or value:subtype to enum entries, and maps them back.
 */
package com.norravia.chat.widgets.message

enum class MessageItemType(val value: String, val subtype: String? = null) {
    Unknown("unknown"),
    System("system"),
    CustomSingleClosedQuestion("custom", "single_closed_question");

    companion object {
        private const val SEPARATOR = ':'

        /**
         * "custom:single_closed_question" matches its entry and "system" matches with a null
         * subtype. Null, blank or unmatched input, such as "custom" alone, gives Unknown.
         */
        fun get(messageType: String?): MessageItemType {
            return messageType?.takeIf { it.isNotBlank() }?.let { type ->
                val (value, subtype) = type.split(SEPARATOR).let {
                    it[0] to it.getOrNull(1)
                }

                values().firstOrNull { it.value == value && it.subtype == subtype }
            } ?: Unknown
        }

        fun MessageItemType.rawType() = subtype?.let { "$value$SEPARATOR$subtype" } ?: value
    }
}
