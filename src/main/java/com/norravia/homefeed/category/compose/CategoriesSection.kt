/*
 * Connects the home feed's category row to its view model. Three state flows are collected in a
 * lifecycle-aware way, and the raw colour lists are turned into Compose colours. Each user action
 * in HorizontalCategories is routed back to a view model method. CategoriesEvents separately
 * handles the model's one-off UI events and passes the search-navigation callback through.
 */
package com.norravia.homefeed.category.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.homefeed.category.CategorySectionViewModel

@Composable
fun CategoriesSection(
    modifier: Modifier = Modifier,
    model: CategorySectionViewModel = hiltViewModel(),
    onNavigateToSearch: (String) -> Unit,
) {
    val categories by model.categoriesList.collectAsStateWithLifecycle()
    val colors by model.categoriesColors.collectAsStateWithLifecycle()
    val promoCategory by model.promoCategory.collectAsStateWithLifecycle()

    // Each raw colour value becomes a Color in a new list, rebuilt on every recomposition; the
    // foreground and background lists are mapped separately and keep their own lengths.
    val textColor = colors.foregroundColors.map {
        Color(it)
    }

    val backgroundColor = colors.backgroundColors.map {
        Color(it)
    }

    HorizontalCategories(
        modifier = modifier,
        categories = categories,
        promoCategory = promoCategory,
        foregroundColors = textColor,
        backgroundColors = backgroundColor,
        onSeeAllClicked = model::onSeeAllCategories,
        onCategorySelected = { category ->
            model.onCategorySelected(category, isSelectedDirectlyOnHomePage = true)
        },
        onPromoCategorySelected = model::onPromoCategorySelected,
        onScrolled = model::onCategoryScrolled,
        isFeedTheDogEnabled = model.isFeedTheDogEnabled,
        onFeedTheDogCategorySelected = model::onFeedTheDogCategorySelected
    )

    CategoriesEvents(
        uiEvents = model.uiEvents,
        isLoggedIn = model.isLoggedIn(),
        onCategorySelected = { model.onCategorySelected(it) },
        onNavigateToSearch = onNavigateToSearch,
    )
}
