/*
 * Function object that ignores every value passed to it.
 */
package com.syletia.chat.utils

internal object ObserveConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // no-op
    }
}
