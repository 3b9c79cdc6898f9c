/*
 * Status strings that ResponseStatus.fromName matches case-insensitively; two of them map to
 * success.
 */
package pl.velvolin.data.net.responses

interface ResponseStatusConsts {
    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_SUCCESS_2 = "ok"
        const val STATUS_ERROR = "error"
    }
}
