package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A section or screen that reports whether it is loading; the screen is loading while any of
 * them is.
 */
interface HasLoadingState {
    val isLoading: MutableStateFlow<Boolean>
}
