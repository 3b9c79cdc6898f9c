/*
 * Three screen states, loading, success and error, with no extra data.
 */
package com.norravia.delivery.returns

enum class UiState {
    Loading,
    Success,
    Error,
}
