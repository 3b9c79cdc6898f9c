/*
 * JUnit 4 rule that swaps Dispatchers.Main for testDispatcher around each test, so coroutines
 * launched on Main run on a dispatcher the test controls.
 */
package com.norravia.testing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * This rule overrides the Dispatchers.Main with the provided one.
 * By default, it is UnconfinedTestDispatcher
 */
class CoroutinesTestRule(
    val testDispatcher: TestDispatcher = UnconfinedTestDispatcher()
) : TestWatcher() {

    /**
     * finished runs after every test, pass or fail, so Main is reset before the next test.
     */
    override fun finished(description: Description) {
        Dispatchers.resetMain()
        super.finished(description)
    }

    override fun starting(description: Description) {
        super.starting(description)
        Dispatchers.setMain(testDispatcher)
    }
}
