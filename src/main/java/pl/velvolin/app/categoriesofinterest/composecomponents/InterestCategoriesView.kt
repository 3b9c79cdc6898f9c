/*
 * Shows a scrollable list of categories, each as a selectable chip, and shows each selected
 * category's children underneath it. Whether a chip is selected comes from the view model's
 * selectedCategories flow, collected as Compose state. Tapping any chip calls
 * toggleCategorySelected, so the view model owns all selection changes. The list redraws from the
 * new collected value.
 */
package pl.velvolin.app.categoriesofinterest.composecomponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import com.norravia.common.category.model.Category
import com.norravia.design.components.OlxGreyTealIconChip
import pl.velvolin.app.categoriesofinterest.InterestCategoriesViewModel

@Composable
internal fun InterestCategoriesView(inCaViewModel: InterestCategoriesViewModel, modifier: Modifier) =
    LazyColumn(modifier = modifier) {

        // Each item is one parent chip followed by its animated block of child chips.
        items(inCaViewModel.categories) { category ->

            val iconComposable = category.icon?.let {
                {
                    // This block exists only when the category has an icon; otherwise
                    // iconComposable is null and the chip shows no icon. Coil loads the URL into a
                    // 35dp circle filled with the category's background colour, and the null
                    // contentDescription leaves it unlabelled for accessibility.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(category.icon?.url)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 7.dp)
                            .size(35.dp)
                            .clip(CircleShape)
                            .background(Color(category.color.background))
                    )
                }
            }

            // Selected means this category is in the collected selection; the tap handler ignores
            // any value the chip reports and simply toggles.
            OlxGreyTealIconChip(
                name = category.name,
                modifier = Modifier.fillMaxWidth(),
                selected = inCaViewModel.selectedCategories.collectAsState().value.contains(category),
                icon = iconComposable,
                onSelectedChanged = {
                    inCaViewModel.toggleCategorySelected(category)
                }
            )

            // Uses the same membership test as the parent chip, so deselecting the parent fades
            // and slides its children out.
            AnimatedVisibility(
                inCaViewModel.selectedCategories.collectAsState().value.contains(category),
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                FlowRow {
                    // map is used only to emit one chip per child; FlowRow wraps them onto new
                    // lines as width runs out.
                    category.children.map {
                        // Child chips have no icon and toggle themselves through the same view
                        // model call.
                        OlxGreyTealIconChip(
                            name = it.name,
                            modifier = Modifier.wrapContentSize(),
                            selected = inCaViewModel.selectedCategories.collectAsState().value.contains(it),
                            onSelectedChanged = {
                                inCaViewModel.toggleCategorySelected(it)
                            }
                        )
                    }
                }
            }
        }
    }
