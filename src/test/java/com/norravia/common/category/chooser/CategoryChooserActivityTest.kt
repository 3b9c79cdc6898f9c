/*
 * The activity is only created at first, so the test can seed the category store before the screen
 * starts. The test reaches the store through the view model's private fields, writes a two-level
 * tree and polls until the provider holds it. It then starts the screen, picks the parent and then
 * the leaf, and reads the finished activity's result through the contract's parser.
 */
package com.norravia.common.category.chooser

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.category.data.CategoriesDataStore
import com.norravia.category.response.CategoryResponse
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.CategoryFilteringActivityContract
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The category chooser in the program's own graph (TablicaApplication), opened the way the filters and posting open it
 * (CategoryFilteringActivityContract), with no network: the category tree comes from the program's category store, the
 * counters and suggestions calls fail.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class CategoryChooserActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun open(): ActivityController<CategoryChooserActivity> {
        val intent = CategoryFilteringActivityContract.createIntent(application, CategoryFilteringActivityContract.Params())
        // Resolving through the manifest shows that the contract's intent reaches this activity.
        assertEquals(
            CategoryChooserActivity::class.java.name,
            application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
        )
        // Only create() runs here; start, resume and visible come after the store is seeded.
        return Robolectric.buildActivity(CategoryChooserActivity::class.java, intent).create()
    }

    private fun idle() {
        // Moves the looper's clock 50 ms on, running the tasks due by then, and then lets Compose
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.waitForIdle()
    }

    /** The singletons the chooser's view model was given (private there; read for the test's set-up only). */
    private fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this).let { @Suppress("UNCHECKED_CAST") (it as T) }

    /**
     * Parent 0 makes a top-level category, and position follows the id.
     */
    private fun category(id: Int, parent: Int, name: String) = CategoryResponse(
        id = id, parent = parent, code = "c$id", position = id, treeRevision = 1, type = "goods", name = name,
        isAddable = true, isSearchable = true, isOfferSeekable = false, isBusiness = false,
        level = if (parent == 0) 1 else 2, maxPhotos = 8, path = "p$id",
    )

    @Test
    fun `a stored tree is listed and choosing a parent then a leaf returns the leaf with its parents`() {
        val controller = open()
        // Fails with NoSuchFieldException if a field is renamed.
        val categories: CategoriesProvider = controller.get().viewModel.field("categoriesProvider")
        val store: CategoriesDataStore = categories.field("categoryDataStorage")
        // setCategories suspends, so it runs in runBlocking.
        runBlocking { store.setCategories(listOf(category(5, 0, "Automotive"), category(84, 5, "Cars"))) }
        val deadline = System.currentTimeMillis() + 10_000
        // The provider fills from the store on its own; after 10 s the loop simply stops, and the
        // later checks fail instead.
        while (categories.categories.isEmpty() && System.currentTimeMillis() < deadline) idle()

        val activity = controller.start().resume().visible().get()
        // Taps wait until the view model has left its loading state.
        compose.waitUntil(10_000) { !activity.viewModel.state.value.isLoading }
        // "All ads" is the root the chooser adds above the stored tree.
        compose.onNodeWithText("All ads").assertExists()
        compose.onNodeWithText("Automotive").performClick()
        // Stack index 1 is the level below the root list, which shows Automotive's children.
        compose.waitUntil(10_000) { activity.viewModel.state.value.currentStackIndex == 1 }
        // "All in Automotive" is the entry for the whole parent, drawn once its level is shown.
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("All in Automotive").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("All in Automotive").assertExists()
        compose.onNodeWithText("Cars").performClick()
        // The choice reaches the screen on the main looper (its lifecycle-bound collector), which compose's wait does not
        // run under Robolectric's paused looper: run it while waiting.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }

        val result = CategoryFilteringActivityContract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The result holds the leaf 84 and, as parents, only 5.
        assertEquals("84" to "Cars", result?.selectedCategory?.let { it.id to it.name })
        assertEquals(listOf("5"), result?.parentCategories?.map { it.id })
    }
}
