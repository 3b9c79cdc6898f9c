/*
 * Hosts a Compose UI inside a classic Android View. The public setters write plain Compose state
 * fields, and Content reads them, so each assignment triggers recomposition. Three setters fill
 * the same fields: one from a restored Category, one from a user-picked SimpleCategory, and one
 * from a suggester event that also drives the loading flag. Colors pass through the night-mode
 * helpers on the view's context before display.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.common.category.chooser.CategorySuggesterViewModel
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.SimpleCategory
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.backgroundColorWithNightMode
import com.norravia.ui.common.foregroundColorWithNightMode
import com.syletia.posting.ui.widgets.CategorySelected
import com.syletia.posting.ui.widgets.LoadingScreen

/**
 * Compose view showing the selected or suggested category, or a loading state.
 */
class CategorySelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each field is backed by mutableStateOf, so setting it from outside recomposes Content.
     */
    private var categoryName by mutableStateOf("")
    private var subcategoryName by mutableStateOf("")
    private var bgColor by mutableStateOf(Color.Unspecified)
    private var fgColor by mutableStateOf(Color.Unspecified)
    private var icon by mutableStateOf<String?>(null)
    private var showLoading by mutableStateOf(false)
    private var suggested by mutableStateOf(false)

    @Composable
    override fun Content() {

        OlxTheme {
            // Loading hides the category content without clearing its fields. When loading turns
            // off, the last category values show again.
            if (showLoading) {
                LoadingScreen()
            } else {
                CategorySelected(
                    suggested = suggested,
                    categoryName = categoryName,
                    subcategoryName = subcategoryName,
                    fgColor = fgColor,
                    bgColor = bgColor,
                    icon = icon
                )
            }
        }
    }

    /**
     * Neither suggested nor showLoading is touched here, so both keep whatever values earlier
     * calls left.
     */
    fun setRestoredCategory(selectedCategory: Category) {
        categoryName = selectedCategory.name
        subcategoryName = selectedCategory.fullPathStr
        val color = selectedCategory.color
        bgColor = Color(context.backgroundColorWithNightMode(color.background))
        fgColor = Color(context.foregroundColorWithNightMode(color.circleColor))
        icon = selectedCategory.icon?.url
    }

    fun setSelectedCategory(selectedCategory: SimpleCategory, displayText: String?) {
        categoryName = selectedCategory.name
        // A null display text yields an empty subtitle.
        subcategoryName = displayText ?: ""
        val color = selectedCategory.color
        bgColor = Color(context.backgroundColorWithNightMode(color.background))
        fgColor = Color(context.foregroundColorWithNightMode(color.circleColor))
        icon = selectedCategory.icon
        // Clears the flag that a suggestion event may have set. showLoading is left as it was.
        suggested = false
    }

    fun setSelectedCategory(uiState: CategorySuggesterViewModel.UiEvent) {
        // Any event other than ShowLoading turns loading off, including suggestions with no
        // categories.
        if (uiState == CategorySuggesterViewModel.UiEvent.ShowLoading) {
            showLoading = true
        } else {
            showLoading = false
        }
        // For other events, or an empty suggestion list, only the loading flag changes and the
        // previous category stays displayed.
        if (uiState is CategorySuggesterViewModel.UiEvent.ShowSuggestion
            && uiState.categories.isNotEmpty()
        ) {
            // Only the first suggestion is shown.
            val category = uiState.categories.first()
            categoryName = category.name
            // Joins the names along the path, so a path of "Home" then "Garden" becomes "Home >
            // Garden".
            subcategoryName = category.path.joinToString(" > ") { it -> it.name }
            bgColor = Color(context.backgroundColorWithNightMode(category.colors.background))
            fgColor = Color(context.foregroundColorWithNightMode(category.colors.circleColor))
            icon = category.icon
            suggested = true
        }
    }
}
