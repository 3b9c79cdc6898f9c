package pl.norravia.base.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A response with no content of its own: an empty JSON object on success. A loader that fails
 * hands back an EmptyResponse carrying the error instead of throwing, and callers read it from
 * [error].
 */
@Serializable
class EmptyResponse {

    @Transient
    private var failure: BaseError? = null

    val error: BaseError?
        get() = failure

    /** True while no error was handed back. */
    val isValid: Boolean
        get() = failure == null

    fun setError(error: BaseError?) {
        failure = error
    }
}
