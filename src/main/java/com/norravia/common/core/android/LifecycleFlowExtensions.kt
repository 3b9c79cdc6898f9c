package com.norravia.common.core.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects lifecycleFlow while the owner is at least started; a new value cancels the work still
 * running for the previous one.
 */
fun <T> LifecycleOwner.collectLatestLifecycleFlow(
    lifecycleFlow: Flow<T>,
    collect: suspend (T) -> Unit,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            lifecycleFlow.collectLatest(collect)
        }
    }
}

@JvmName("collectLatestLifecycleFlowOf")
fun <T> collectLatestLifecycleFlow(
    lifecycleOwner: LifecycleOwner,
    lifecycleFlow: Flow<T>,
    collect: suspend (T) -> Unit,
): Unit = lifecycleOwner.collectLatestLifecycleFlow(lifecycleFlow, collect)

/**
 * Collects lifecycleFlow while the owner is at least started; every value is handled in turn.
 */
fun <T> LifecycleOwner.collectLifecycleFlow(
    lifecycleFlow: Flow<T>,
    collect: suspend (T) -> Unit,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            lifecycleFlow.collect { collect(it) }
        }
    }
}

@JvmName("collectLifecycleFlowOf")
fun <T> collectLifecycleFlow(
    lifecycleOwner: LifecycleOwner,
    lifecycleFlow: Flow<T>,
    collect: suspend (T) -> Unit,
): Unit = lifecycleOwner.collectLifecycleFlow(lifecycleFlow, collect)
