/*
 * Helpers over StateFlow that read the current value as a subtype, or derive a new StateFlow that
 * eagerly re-runs a transform for each upstream value.
 */
package com.norravia.common.core.android.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

inline fun <T : Any, reified R : T> StateFlow<T?>.castOrNull() : R? = value as? R
inline fun <T, reified R : T> StateFlow<T>.castOrThrow() : R = value as R

/**
 * Seeds the result by running transform on the current value at once; mapLatest then drops a
 * transform still running when a newer value arrives.
 */
fun <T, K : Any> StateFlow<T>.mapState(scope: CoroutineScope, transform: (T) -> K) : StateFlow<K> =
    mapLatest { transform(it) }
        .stateIn(scope, SharingStarted.Eagerly, transform(value))

fun <T, K> StateFlow<T>.mapState(scope: CoroutineScope, initialValue: K, transform: suspend (T) -> K) : StateFlow<K> =
    mapLatest { transform(it) }
        .stateIn(scope, SharingStarted.Eagerly, initialValue)
