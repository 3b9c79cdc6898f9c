/*
 * Checks that AppError's message comes from its exception, then from its BaseError title, else
 * stays null, and that BaseError.isError needs an exception or a non-empty title.
 */
package pl.norravia.android.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppErrorTest {

    @Test
    fun `the message comes from the exception, else from the server title`() {
        assertEquals("boom", AppError(IllegalStateException("boom")).message)
        assertEquals("Not found", AppError(BaseError(title = "Not found")).message)
        // With no arguments there is neither message nor exception.
        assertNull(AppError().message)
        assertNull(AppError().exception)
    }

    @Test
    fun `a base error is an error with an exception or a title`() {
        assertTrue(BaseError(RuntimeException()).isError())
        assertTrue(BaseError(title = "t").isError())
        // An empty title counts as no error.
        assertFalse(BaseError(title = "").isError())
    }
}
