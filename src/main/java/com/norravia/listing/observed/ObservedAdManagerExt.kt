/*
 * Exposes the manager's flows as Compose State: one holds the collected ID set, starting empty,
 * the other one ID's flag, starting false.
 */
package com.norravia.listing.observed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

@Composable
fun ObservedAdsManager.collectObservedAdIds(): State<Set<String>> =
    produceState(initialValue = emptySet()) {
        this@collectObservedAdIds.getAdIds().collect { set ->
            value = set
        }
    }

@Composable
fun ObservedAdsManager.collectAdObservedState(id: String): State<Boolean> =
    produceState(initialValue = false, id) {
        this@collectAdObservedState.isObservedFlow(id).collect { value = it }
    }
