/*
 * Describes how a phone number is displayed: loading, loaded with a success or failure Result,
 * blocked, or empty, and the Nothing-typed objects fit any PhoneViewState<T> through out variance.
 */
package pl.velvolin.app.ad.views

sealed class PhoneViewState<out T> {
    object Loading : PhoneViewState<Nothing>()
    class Loaded<T>(val result: Result<T>) : PhoneViewState<T>()
    object Blocked : PhoneViewState<Nothing>()
    object Empty : PhoneViewState<Nothing>()
}
