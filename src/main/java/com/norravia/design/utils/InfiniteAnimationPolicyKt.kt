/*
 * Runs the block through the coroutine's InfiniteAnimationPolicy when the context has one,
 * otherwise runs it directly.
 */
package com.norravia.design.utils

import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext

suspend fun withInfiniteAnimation(
		block: suspend () -> Unit
) {
	val policy = coroutineContext[InfiniteAnimationPolicy.Key]
	if (policy != null) {
		policy.onInfiniteOperation(block)
	} else {
		block()
	}
}
