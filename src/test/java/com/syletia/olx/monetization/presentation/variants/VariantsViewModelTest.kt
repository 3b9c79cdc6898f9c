/*
 * Tests what VariantsViewModel exposes after its initial load, using a mocked GetVariantsUseCase
 * that returns a given map of variants keyed by capacity. The Main dispatcher is replaced with an
 * UnconfinedTestDispatcher around each test, so the load started when the ViewModel is built
 * finishes inside the constructor and uiState.value can be read straight away. One test gives an
 * empty map and expects Error. The other gives capacities where the first one lacks a type and
 * expects a Success that suggests the nearest capacity having it.
 */
package com.syletia.olx.monetization.presentation.variants

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.helpers.Quadruple
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.Variant
import com.syletia.olx.monetization.domain.model.Variants
import com.syletia.olx.monetization.domain.usecase.GetVariantsUseCase
import io.mockk.coEvery
import io.mockk.mockk
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The variants' load as the packet screen meets it: a packet without variants, and a capacity that lacks the first
 * type, for which the nearest capacity with that type is suggested.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantsViewModelTest {

    /**
     * Must run before any ViewModel is built; resetMain after each test keeps later tests from
     * inheriting the test dispatcher.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The SavedStateHandle supplies packet_ids; the third constructor argument is a relaxed mock,
     * so any call on it returns defaults without being stubbed.
     */
    private fun viewModel(items: Map<Int, Quadruple<Variant?, Variant?, Variant?, Variant?>>) = VariantsViewModel(
        SavedStateHandle(mapOf("packet_ids" to listOf("p1"))),
        mockk<GetVariantsUseCase> {
            // Matches any arguments, so the map given to viewModel is the only input that changes
            // between tests.
            coEvery { this@mockk.invoke(any<List<String>>(), any(), any()) } returns Result.success(Variants(items, null))
        },
        mockk(relaxed = true),
    )

    /**
     * Only type and capacity vary; the id is built from both so each variant is distinct, and
     * every other field is fixed.
     */
    private fun variant(type: VariantType, capacity: Int) = Variant(
        id = "$type-$capacity", type = type, capacity = capacity, label = "$capacity ads", duration = 30,
        adsDuration = 30, features = emptyList(), featureDescriptions = emptyList(), price = "10 zł",
        priceRaw = BigDecimal.TEN, priceUnit = "1 zł",
    )

    @Test
    fun `a packet with no variants shows an error`() {
        // The use case still succeeds here, so the Error comes from the empty map itself.
        assertTrue(viewModel(emptyMap()).uiState.value is VariantsViewModel.UiState.Error)
    }

    @Test
    fun `a capacity without the type suggests the nearest capacity that has it`() {
        // linkedMapOf keeps the order 10, 50, 20. Capacity 10 comes first and has only a MIDDLE
        // variant in the second slot. BUSINESS sits in the first slot of 50 and 20.
        val state = viewModel(
            linkedMapOf(
                10 to Quadruple(null, variant(VariantType.MIDDLE, 10), null, null),
                50 to Quadruple(variant(VariantType.BUSINESS, 50), null, null, null),
                20 to Quadruple(variant(VariantType.BUSINESS, 20), null, null, null),
            )
        ).uiState.value as VariantsViewModel.UiState.Success
        assertEquals(VariantType.BUSINESS, state.type)
        // The nearest capacity is 20 (|20−10| = 10), not 50 (|50−10| = 40), even though 50 comes
        // first in the map; the chosen type is the first-slot BUSINESS.
        assertEquals(20, state.suggestedVariant?.ctaCapacity)
    }
}
