package common.api.base.contract

import pl.norravia.base.data.BaseError

/** An API answer that a loader hands back: its data, or the [error] that the server or connection gave. */
interface ValidatableModel {
    val error: BaseError?
    fun isDataValid(): Boolean
    fun isValid(): Boolean
}
