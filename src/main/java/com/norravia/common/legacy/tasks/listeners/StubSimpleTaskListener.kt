package com.norravia.common.legacy.tasks.listeners

@Deprecated(message = "Use Kotlin coroutines")
open class StubSimpleTaskListener<R, E> : FullTaskListener<R, E> {
    override fun onTaskStarted() {
        // no need to override
    }

    override fun onTaskFinishedSuccessfully(data: R) {
        // no need to override
    }

    override fun onTaskFinishedWithError(error: E?) {
        // no need to override
    }
}
