/*
 * Runs a category picker screen. Compose content follows the view model's state flow: it shows a
 * loading screen until the data arrives, then the chooser screen, whose clicks and back presses
 * are forwarded to selectCategory and navigateBack. A menu cancel action finishes the activity
 * without a result. A final choice arrives on onCategorySelected and is returned as a RESULT_OK
 * intent that carries the selected category and its parents.
 */
package com.norravia.common.category.chooser

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.core.view.MenuProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.category.chooser.compose.CategoryChooserScreen
import com.norravia.common.category.chooser.compose.LoadingScreen
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryChooserActivity : Hilt_CategoryChooserActivity() {

    /**
     * Reading state for the first time starts the view model's initial load, so the loading work
     * begins when the Compose content first collects it.
     */
    internal val viewModel: CategoryChooserViewModel by viewModels()

    class CategoryChooserMenu(private val onCancel: () -> Unit) : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_categories_filtering, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Only action_cancel is consumed; returning false for other items lets other handlers
            // process them.
            return when (menuItem.itemId) {
                R.id.action_cancel -> {
                    onCancel()
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()

                // Loading is true from the first read of state until the background load finishes.
                if (state.isLoading) {
                    LoadingScreen()
                } else {
                    CategoryChooserScreen(
                        state = state,
                        onCategoryClick = { categoryId -> viewModel.selectCategory(categoryId) },
                        onNavigateBack = { viewModel.navigateBack() }
                    )
                }
            }
        }
        // Cancelling finishes without calling setResult, so the caller gets the default cancelled
        // result.
        addMenuProvider(CategoryChooserMenu { finish() })
        observeEvents()
    }

    private fun observeEvents() {
        // Only leaf selections are emitted, so this always ends the screen; a category with
        // children just pushes a new level into the state.
        collectLatestLifecycleFlow(viewModel.onCategorySelected) {
            val resultIntent = CategoryFilteringActivityContract.createResultIntent(it.selectedCategory, it.parentCategories)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }
}
