/*
 * Runs a test body with Dispatchers.Main swapped for a given test dispatcher, restoring it
 * afterwards.
 */
package com.norravia.testing.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun TestScope.withDispatcher(dispatcher: TestDispatcher, testBody: suspend (TestScope) -> Unit) {
    try {
        Dispatchers.setMain(dispatcher)
        testBody(this)
    } finally {
        // Running this in finally resets Main even when the body throws, so later tests do not
        // inherit the dispatcher.
        Dispatchers.resetMain()
    }
}
