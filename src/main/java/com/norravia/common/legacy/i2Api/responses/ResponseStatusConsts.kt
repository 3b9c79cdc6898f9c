/*
 * Status strings that ResponseStatus compares against; two values both mean success.
 */
package com.norravia.common.legacy.i2Api.responses

interface ResponseStatusConsts {
    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_SUCCESS_2 = "ok"

        const val STATUS_ERROR = "error"
    }
}
