/*
 * Names the three states a screen's data can be in: loading, loaded, failed.
 */
package com.norravia.delivery.returns.ui

enum class UiState {
    Loading,
    Success,
    Error
}
