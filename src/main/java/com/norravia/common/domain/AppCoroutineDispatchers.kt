package com.norravia.common.domain

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the app runs its work on, injected so tests can swap them. The main (UI)
 * dispatcher is given as ui and read as main.
 */
class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    ui: CoroutineDispatcher,
) {
    val main: CoroutineDispatcher = ui
}
