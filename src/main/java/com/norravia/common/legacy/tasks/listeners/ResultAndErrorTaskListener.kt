/*
 * Extends the success callback with an error callback whose error argument may be null.
 */
package com.norravia.common.legacy.tasks.listeners

@Deprecated(message = "Use Kotlin coroutines")
interface ResultAndErrorTaskListener<Result, Error> : ResultTaskListener<Result> {
    fun onTaskFinishedWithError(error: Error?)
}
