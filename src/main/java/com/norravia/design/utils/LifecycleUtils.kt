/*
 * Composable helpers that tie callbacks and flow collection to a lifecycle owner. Observers are
 * added in a disposable effect and removed on disposal, while flows are collected in launched
 * effects that restart collection each time the lifecycle re-enters the given state.
 */
package com.norravia.design.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun LifecycleEvent(block: (event: Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner removes the old observer and adds a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> block(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun <T> LifecycleFlowCollector(
    flow: Flow<T>,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    // Keyed on Unit, so later changes to flow, owner or state do not restart collection.
    LaunchedEffect(Unit) {
        owner.lifecycle.repeatOnLifecycle(state) {
            // Collect from the flow while the lifecycle is at least in [state]
            // and cancel when it drops below it
            withContext(Dispatchers.Main.immediate) {
                // collectLatest cancels a still-running action when a newer value arrives.
                flow.collectLatest(action)
            }
        }
    }
}

@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: (T) -> Unit
) {
    // Keyed on the lifecycle, so swapping owners restarts collection.
    LaunchedEffect(owner.lifecycle) {
        owner.repeatOnLifecycle(state) {
            withContext(Dispatchers.Main.immediate) {
                // Each action runs to completion before the next value is taken.
                flow.collect { action(it) }
            }
        }
    }
}

@Composable
fun OnLifecycleResume(block: () -> Unit) {
    // A newly added observer also receives catch-up events, so block runs at once if the owner is
    // already resumed.
    LifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            block()
        }
    }
}

/**
 * Receiver form of [LifecycleFlowCollector]: collects this flow while the owner is at least in
 * [state].
 */
@Composable
@JvmName("FlowLifecycleFlowCollector")
fun <T> Flow<T>.LifecycleFlowCollector(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
) = LifecycleFlowCollector(this, owner, state, collector)
