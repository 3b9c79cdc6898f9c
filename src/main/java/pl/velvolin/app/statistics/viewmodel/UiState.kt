package pl.velvolin.app.statistics.viewmodel

/**
 * States of one statistics load, starting at NONE.
 */
enum class UiState {
    NONE,
    LOADING,
    ERROR,
    LOADED
}
