package com.syletia.jobs.shared.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Flows the shared (multiplatform) code hands to its platforms: the same flows under one type per
 * kind, so every platform can collect them alike.
 */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin

class CommonStateFlow<T>(private val origin: StateFlow<T>) : StateFlow<T> by origin

class CommonSharedFlow<T>(private val origin: SharedFlow<T>) : SharedFlow<T> by origin

fun <T> Flow<T>.toCommonFlow(): CommonFlow<T> = CommonFlow(this)

fun <T> StateFlow<T>.toCommonStateFlow(): CommonStateFlow<T> = CommonStateFlow(this)

fun <T> SharedFlow<T>.toCommonSharedFlow(): CommonSharedFlow<T> = CommonSharedFlow(this)
