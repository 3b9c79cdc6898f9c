/*
 * Wraps a coroutine context as a CoroutineScope whose close() cancels that context's job, and with
 * it every coroutine launched in the scope.
 */
package com.norravia.delivery.checkout.inputpage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
