package com.norravia.common.core.android

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A coroutine scope that its owner (a ViewModel, as one of its closeables) ends with close().
 */
class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
