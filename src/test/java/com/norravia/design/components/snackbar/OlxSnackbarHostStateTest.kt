/*
 * Drives OlxSnackbarHostState in a coroutine test. showSnackbar suspends until its snackbar data
 * is resolved, and the first resolution fixes the result.
 */
package com.norravia.design.components.snackbar

import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.async
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OlxSnackbarHostStateTest {

    @Test
    fun `a shown snackbar resolves once, by its action or its dismissal`() = runTest {
        val state = OlxSnackbarHostState()
        val first = async { state.showSnackbar("Saved", actionLabel = "Undo", type = OlxSnackbarType.Success) }
        // yield lets the async block start and publish currentSnackbarData before it is read.
        yield()
        val data = state.currentSnackbarData!!
        assertEquals("Saved", data.message)
        data.performAction()
        // The later dismiss changes nothing: the result stays ActionPerformed and the current slot
        // is cleared.
        data.dismiss()
        assertEquals(SnackbarResult.ActionPerformed, first.await())
        assertNull(state.currentSnackbarData)

        val second = async { state.showSnackbar("Archived") }
        yield()
        state.currentSnackbarData!!.dismiss()
        assertEquals(SnackbarResult.Dismissed, second.await())
    }
}
