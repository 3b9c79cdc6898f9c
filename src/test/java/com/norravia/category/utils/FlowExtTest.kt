/*
 * Checks onFirstValue: the expected order shows that its action runs only for value 1, after that
 * value was collected downstream, and not again for 2 and 3.
 */
package com.norravia.category.utils

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowExtTest {

    @Test
    fun `action runs once, after the first value went downstream`() = runBlocking {
        val events = mutableListOf<String>()

        flowOf(1, 2, 3)
            .onFirstValue { events += "action $it" }
            .collect { events += "value $it" }

        assertEquals(listOf("value 1", "action 1", "value 2", "value 3"), events)
    }
}
