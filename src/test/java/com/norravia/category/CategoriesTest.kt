/*
 * Drives Categories.updateCategories with a mocked service and mocked stores; both dispatchers are
 * Unconfined, so each update finishes inside runBlocking before the checks. The store's version is
 * "1", so passing it again fetches nothing. Passing "2" stores the colours even when the
 * categories call fails, and writes the version only once both calls succeed.
 */
package com.norravia.category

import com.norravia.category.data.CategoriesDataStore
import com.norravia.category.data.PromoCategoriesDataStore
import com.norravia.category.response.CategoriesColorsResponse
import com.norravia.common.domain.AppCoroutineDispatchers
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * Not relaxed: a service call with no stub throws.
     */
    private val cmtService = mockk<CMTService>()
    /**
     * Relaxed, so its setters do nothing and can be verified; its flows are empty, so nothing is
     * read back.
     */
    private val store = mockk<CategoriesDataStore>(relaxed = true) {
        every { getCategories() } returns emptyFlow()
        every { getColors() } returns emptyFlow()
        coEvery { getVersion() } returns "1"
    }
    private val promoStore = mockk<PromoCategoriesDataStore>(relaxed = true) {
        every { getPromoCategories() } returns emptyFlow()
    }
    private val categories = Categories(
        RuntimeEnvironment.getApplication(), cmtService, "brand", store, promoStore, mockk(),
        AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
    )
    private val colors = CategoriesColorsResponse(
        CategoriesColorsResponse.Palette(
            listOf(CategoriesColorsResponse.Color(255, 1, 2, 3)),
            listOf(CategoriesColorsResponse.Color(255, 4, 5, 6)),
        )
    )

    @Test
    fun `a known version fetches nothing`() = runBlocking {
        categories.updateCategories("1")

        coVerify(exactly = 0) { cmtService.getCategoriesColors() }
    }

    @Test
    fun `a new version is stored only when colours and categories both arrive`() = runBlocking {
        coEvery { cmtService.getCategoriesColors() } returns colors
        // updateCategories must absorb this failure, or runBlocking would rethrow it and end the
        // test.
        coEvery { cmtService.getCategories("brand", any()) } throws RuntimeException("offline")

        categories.updateCategories("2")

        coVerify { store.setColors(any()) }
        coVerify(exactly = 0) { store.setVersion(any()) }

        // getVersion still answers "1", so passing "2" again fetches anew.
        coEvery { cmtService.getCategories("brand", any()) } returns emptyList()

        categories.updateCategories("2")

        coVerify { store.setCategories(emptyList()) }
        coVerify { store.setVersion("2") }
    }
}
