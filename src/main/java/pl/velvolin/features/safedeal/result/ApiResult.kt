package pl.velvolin.features.safedeal.result

/** The outcome of a delivery API call: its data, or the error that the call ended with. */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()
    data class ApiResultError(val error: Throwable) : ApiResult<Nothing>()
}
