package com.norravia.testing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.jupiter.api.extension.AfterAllCallback
import org.junit.jupiter.api.extension.BeforeAllCallback
import org.junit.jupiter.api.extension.ExtensionContext

/**
 * JUnit 5 extension helper to allow mocking the main dispatcher.
 *
 * To use it just add the annotation to the test or test base.
 * ```
 * @JvmField
 * @RegisterExtension
 * val coroutinesTestExtension = CoroutinesTestExtension()
 * ```
 */
@ExperimentalCoroutinesApi
class CoroutinesTestExtension : BeforeAllCallback, AfterAllCallback {

    /**
     * One dispatcher is shared by every test in the class, because Main is swapped once per class
     * rather than per test.
     */
    private val dispatcher: TestDispatcher = UnconfinedTestDispatcher()

    override fun beforeAll(context: ExtensionContext?) {
        // Unconfined dispatching runs Main-launched coroutines eagerly on the calling thread, so
        // tests see results without advancing time.
        Dispatchers.setMain(dispatcher)
    }

    override fun afterAll(context: ExtensionContext?) {
        // Restores the real Main so later test classes are not left on this dispatcher.
        Dispatchers.resetMain()
    }
}
