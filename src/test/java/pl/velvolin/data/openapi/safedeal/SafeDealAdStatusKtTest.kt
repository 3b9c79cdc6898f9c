/*
 * Checks that mapping a safe deal ad status response to its model carries the server's
 * user-blocked flag over, set to true here.
 */
package pl.velvolin.data.openapi.safedeal

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeDealAdStatusKtTest {

    @Test
    fun `a status the server marks as user blocked maps to a blocked user`() {
        val status = SafeDealAdStatusResponse(adId = "1", isUserBlocked = true).mapToModel()

        assertTrue(status.isUserBlocked)
    }
}
