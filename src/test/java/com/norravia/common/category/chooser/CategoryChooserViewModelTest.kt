/*
 * Builds CategoryChooserViewModel directly, with four pieces set up for the tests. The saved state
 * always has empty counterParams plus any arguments given, and the service counts 3 ads for
 * category 84. The provider lists a root and one parent with one leaf, and the Unconfined
 * dispatchers run the view model's coroutines at once on the calling thread. The first test
 * collects the single selection event while choosing the parent and then the leaf; the second
 * opens with an empty current category id.
 */
package com.norravia.common.category.chooser

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.chooser.data.CategoryChooserService
import com.norravia.common.category.chooser.tracking.CategoryChooserTracker
import com.norravia.common.category.model.Category
import com.norravia.common.category.responses.CategoriesCountResponse
import com.norravia.common.domain.AppCoroutineDispatchers
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryChooserViewModelTest {

    private val cars = Category(id = "84", parentId = "5", name = "Cars")
    private val auto = Category(id = "5", name = "Automotive", children = listOf(cars))
    private val root = Category(id = "0", name = "All")

    private fun viewModel(vararg arguments: Pair<String, Any>): CategoryChooserViewModel {
        val service = mockk<CategoryChooserService>()
        // Only 84 is counted, and 3 is the value the chosen leaf must carry.
        coEvery { service.getCategoryCounters(any()) } returns CategoriesCountResponse(
            CategoriesCountResponse.Data(listOf(CategoriesCountResponse.CategoryCount("84", 3)))
        )
        val provider = mockk<CategoriesProvider> { every { categories } returns listOf(root, auto) }
        return CategoryChooserViewModel(
            SavedStateHandle(mapOf("counterParams" to emptyMap<String, String>(), *arguments)),
            mockk(relaxed = true),
            service,
            provider,
            AppCoroutineDispatchers(io = Dispatchers.Unconfined, ui = Dispatchers.Unconfined),
            CategoryChooserTracker(mockk(relaxed = true), false),
        )
    }

    @Test
    fun `choosing a parent then a leaf reports the leaf with its counter and its parents`() = runBlocking {
        val viewModel = viewModel()
        // Started undispatched, the collector is already waiting for the event before any
        // selection can send it.
        val result = async(start = CoroutineStart.UNDISPATCHED) { viewModel.onCategorySelected.first() }

        // The screen observes the state first, which loads the tree and the counters.
        assertEquals(listOf("0", "5"), viewModel.state.value.categoryStack.single().children.map { it.id })
        // Selecting a parent moves one level down, to index 1.
        viewModel.selectCategory("5")
        assertEquals(1, viewModel.state.value.currentStackIndex)
        // Cars has no children, so choosing it ends the choice and sends the event.
        viewModel.selectCategory("84")

        val chosen = result.await()
        assertEquals("84" to 3, chosen.selectedCategory.id to chosen.selectedCategory.counter)
        assertEquals(listOf("5"), chosen.parentCategories.map { it.id })
    }

    @Test
    fun `an empty current category opens at the top level`() {
        // An empty id is treated like having no current category.
        val viewModel = viewModel("currentCategoryId" to "")

        assertEquals(0, viewModel.state.value.currentStackIndex)
        assertEquals(listOf("0", "5"), viewModel.state.value.categoryStack.single().children.map { it.id })
        // Moving down still works from there.
        viewModel.selectCategory("5")
        assertEquals(1, viewModel.state.value.currentStackIndex)
    }
}
