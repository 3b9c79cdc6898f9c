package pl.velvolin.domain

/** The outcome of a use case: its value, or the exception that ended it. */
sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>()
    class Error(val exception: Exception) : Result<Nothing>()
}
