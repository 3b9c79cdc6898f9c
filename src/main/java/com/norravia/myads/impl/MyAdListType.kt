package com.norravia.myads.impl

/**
 * The tabs of My Ads' list; value is the name that arguments, deep links and tracking carry.
 */
enum class MyAdListType(val value: String) {
    Active("active"),
    Waiting("waiting"),
    Unpaid("unpaid"),
    Archive("archive"),
    Finished("finished"),
    Moderated("moderated");

    companion object {
        /**
         * The type whose value is [value] (case ignored); null for null or an unknown name.
         */
        fun fromString(value: String?): MyAdListType? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
