/*
 * Combines start, success and error callbacks into one task listener type.
 */
package com.norravia.common.legacy.tasks.listeners

@Deprecated(message = "Use Kotlin coroutines")
interface FullTaskListener<V, E> : ResultAndErrorTaskListener<V, E>, StartTaskListener
