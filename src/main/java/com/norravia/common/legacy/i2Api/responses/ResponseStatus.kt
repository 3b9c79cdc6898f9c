/*
 * Maps status text to Success or Error, ignoring case and using the values from
 * ResponseStatusConsts, which the enum implements.
 */
package com.norravia.common.legacy.i2Api.responses

enum class ResponseStatus : ResponseStatusConsts {
    Success,
    Error,
    ;

    companion object {
        /**
         * Null or unknown text gives null; "OK" gives Success.
         */
        fun fromName(name: String?): ResponseStatus? {
            if (name == null) return null
            return when {
                name.equals(ResponseStatusConsts.STATUS_SUCCESS, ignoreCase = true) ||
                        name.equals(ResponseStatusConsts.STATUS_SUCCESS_2, ignoreCase = true) -> Success

                name.equals(ResponseStatusConsts.STATUS_ERROR, ignoreCase = true) -> Error
                else -> null
            }
        }
    }
}
