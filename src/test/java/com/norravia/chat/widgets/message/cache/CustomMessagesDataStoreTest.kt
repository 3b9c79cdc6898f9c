/*
 * Checks that the store still works after clear: the pair set before the clear is gone, and the
 * pair set after it is read back alone.
 */
package com.norravia.chat.widgets.message.cache

import com.norravia.common.domain.AppCoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomMessagesDataStoreTest {

    private val store = CustomMessagesDataStore(
        RuntimeEnvironment.getApplication(),
        AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.IO),
        "CustomMessagesDataStoreTest",
    )

    @Test
    fun `after a clear, such as at logout, a picked option is stored and read again`() = runBlocking {
        store.setSelectedOptionForMessage("m1", "o1")
        store.clear()

        store.setSelectedOptionForMessage("m2", "o2")

        // withTimeout makes a flow that never emits fail after 5 s rather than hang.
        assertEquals(listOf("m2" to "o2"), withTimeout(5_000) { store.getSelectedOptions().first() })
    }
}
