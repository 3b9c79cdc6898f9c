/*
 * JUnit 5 extension that, once per test class, replaces the Architecture Components task executor
 * with one that runs every task immediately on the calling thread. It restores the default
 * executor afterwards.
 */
package com.norravia.testing

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.jupiter.api.extension.AfterAllCallback
import org.junit.jupiter.api.extension.BeforeAllCallback
import org.junit.jupiter.api.extension.ExtensionContext

/**
 * Switches the internal implementation of Arch Components to always executes tasks synchronously.
 * Should be added to the JUnit 5 test base.
 *
 * See: [InstantTaskExecutorRule]
 */
@ExperimentalCoroutinesApi
class InstantExecutorExtension : BeforeAllCallback, AfterAllCallback {
    @SuppressLint("RestrictedApi")
    override fun beforeAll(context: ExtensionContext?) {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {
                runnable.run()
            }

            override fun postToMainThread(runnable: Runnable) {
                runnable.run()
            }

            // Reporting true makes main-thread checks such as LiveData.setValue pass on the test
            // thread.
            override fun isMainThread(): Boolean {
                return true
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun afterAll(context: ExtensionContext?) {
        // A null delegate makes ArchTaskExecutor fall back to its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
