/*
 * Maps reply status strings to Success or Error, ignoring case.
 */
package pl.velvolin.data.net.responses

enum class ResponseStatus : ResponseStatusConsts {
    Success,
    Error;

    companion object {
        /**
         * Null or unrecognised names give null; for example "OK" gives Success and "failed" gives
         * null.
         */
        fun fromName(name: String?) = when {
            name == null -> null
            name.equals(ResponseStatusConsts.STATUS_SUCCESS, true) ||
                name.equals(ResponseStatusConsts.STATUS_SUCCESS_2, true) -> Success
            name.equals(ResponseStatusConsts.STATUS_ERROR, true) -> Error
            else -> null
        }
    }
}
