/*
 * Runs FixlyServicesProvider against mocked use cases and a relaxed OkHttp Cache, building a fresh
 * provider for each call from a country code.
 */
package com.norravia.fixly

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.fixly.usecase.FixlyProviderInfoUseCase
import com.norravia.fixly.usecase.FixlySignupAvailableUseCase
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Fixly's services as My OLX asks for them: only Poland has them (elsewhere nothing is asked), a failed status or
 * provider call reads as no services and an unregistered provider, and a fresh provider info empties the cache.
 */
class FixlyServicesProviderTest {

    private val signup = mockk<FixlySignupAvailableUseCase>()
    private val provider = mockk<FixlyProviderInfoUseCase>()
    /**
     * Relaxed, so evictAll can be called and verified without stubbing.
     */
    private val cache = mockk<Cache>(relaxed = true)

    private fun services(country: String) = FixlyServicesProvider(country, signup, provider, cache)

    @Test
    fun `in Poland the services and provider come from the partner, and failures read as none`() = runBlocking {
        // Success results pass through unchanged: a true status and the use case's own
        // ProviderInfo.
        coEvery { signup.execute() } returns Result.success(true)
        coEvery { provider.execute() } returns Result.success(ProviderInfo(isRegistered = true, newRequests = 3))
        assertTrue(services("pl").hasEnabledServicesStatus())
        assertEquals(ProviderInfo(isRegistered = true, newRequests = 3), services("pl").providerInfo())

        // Failures are turned into false and a default ProviderInfo instead of being thrown out of
        // the suspend calls.
        coEvery { signup.execute() } returns Result.failure(IllegalStateException("offline"))
        coEvery { provider.execute() } returns Result.failure(IllegalStateException("offline"))
        assertFalse(services("pl").hasEnabledServicesStatus())
        assertEquals(ProviderInfo(), services("pl").providerInfo())

        services("pl").freshProviderInfoRequired()
        verify { cache.evictAll() }
    }

    @Test
    fun `outside Poland there are no services and the partner is not asked`() = runBlocking {
        assertFalse(services("ro").hasEnabledServicesStatus())
        // An empty country code behaves like a foreign one.
        assertEquals(ProviderInfo(), services("").providerInfo())
        // Neither use case is called for the ro or empty codes.
        coVerify(exactly = 0) { signup.execute() }
        coVerify(exactly = 0) { provider.execute() }
    }
}
