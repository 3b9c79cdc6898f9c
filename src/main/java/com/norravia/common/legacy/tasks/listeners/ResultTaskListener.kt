/*
 * Defines a single callback that delivers a task's successful result of type R.
 */
package com.norravia.common.legacy.tasks.listeners

@Deprecated(message = "Use Kotlin coroutines")
interface ResultTaskListener<R> {
    fun onTaskFinishedSuccessfully(data: R)
}
