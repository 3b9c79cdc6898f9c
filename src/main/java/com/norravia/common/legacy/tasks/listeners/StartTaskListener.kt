/*
 * Defines one callback that signals a task has begun running.
 */
package com.norravia.common.legacy.tasks.listeners

@Deprecated(message = "Use Kotlin coroutines")
interface StartTaskListener {
    fun onTaskStarted()
}
