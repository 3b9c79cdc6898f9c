/*
 * Two-value loading flag as a sealed type; both values are singleton objects.
 */
package pl.velvolin.features.safedeal.domain.state

sealed class LoadingState {
    object Loading : LoadingState()
    object NotLoading : LoadingState()
}
