package pl.norravia.android.net

/**
 * An error to show on screen, wrapping the [BaseError] it came from.
 */
class AppError(val error: BaseError = BaseError()) {

    constructor(error: Exception) : this(BaseError(error))

    val exception: Exception?
        get() = error.exception

    val message: String?
        get() = error.message
}
