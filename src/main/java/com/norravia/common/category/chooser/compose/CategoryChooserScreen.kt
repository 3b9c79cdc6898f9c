package com.norravia.common.category.chooser.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.common.category.chooser.CategoryChooserState
import com.norravia.common.category.chooser.CategoryChooserViewModel
import com.norravia.common.category.model.SimpleCategory
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes

@Composable
fun CategoryChooserScreen(
	modifier: Modifier = Modifier,
	state: CategoryChooserState,
	onCategoryClick: (String) -> Unit,
	onNavigateBack: () -> Unit,
) {
	// Lets this Compose content take part in nested scrolling with a hosting View parent.
	Box(
		modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
		contentAlignment = Alignment.TopStart,
	) {
		// Sets the slide direction for every page. The back handler sets it to true and any
		// category click sets it back to false, so pages animate the opposite way when going back.
		var goingBack by remember { mutableStateOf(false) }

		// M A I N   L I S T   S C R E E N
		val mainListState = rememberLazyListState()
		SlidingVisibility(
			isVisible = state.currentStackIndex == 0,
			goingBack = goingBack,
		) {
			LazyColumn(
				modifier = Modifier.fillMaxSize(),
				state = mainListState,
			) {
				suggestedItems(
					suggestions = state.suggestions,
					onCategoryClick = onCategoryClick,
				)
				// The first stack entry holds the top-level categories, so the stack must never be
				// empty while this list is composed.
				val children = state.categoryStack.first().children
				items(
					count = children.size,
					key = { children[it].id },
				) { index ->
					val category = children[index]
					MainCategoryItem(
						modifier = Modifier.padding(vertical = 4.dp),
						name = category.name,
						color = Color(category.color.circleColor),
						background = Color(category.color.background),
						iconResName = category.icon,
						counter = category.counter,
						hasChildren = category.hasChildren(),
						onClick = {
							goingBack = false
							onCategoryClick(category.id)
						}
					)
				}
			}
		}

		// S U B L E V E L   L I S T   S C R E E N S
		val toValue = minOf(state.currentStackIndex + 1, state.categoryStack.lastIndex)
		// Composes one sliding page per stack level from 1 up to one past the current index,
		// capped at the last stack index. The extra page gives the level being left room to animate out;
		// the cap keeps categoryStack[i] in range. Example: index 2 with a stack of 4 gives pages
		// 1..3, while index 3 with a stack of 4 also gives pages 1..3.
		for (i in 1..toValue) {
			SlidingVisibility(
				isVisible = i == state.currentStackIndex,
				goingBack = goingBack,
				tag = "Subcategory $i",
			) {
				val parent = state.categoryStack[i]
				// Level 1 of the stack always holds the root category, so every sublevel shows the
				// same header. This needs the stack to hold at least two entries whenever a
				// sublevel is composed.
				val rootCategory = state.categoryStack[1].parent
				SubcategoryList(
					rootCategory = rootCategory,
					currentCategory = parent.parent,
					childCategories = parent.children,
					onCategoryClick = {
						goingBack = false
						onCategoryClick(it)
					}
				)
			}
		}

		// H A N D L E   B A C K   B U T T O N
		BackHandler(enabled = state.isBackButtonEnabled) {
			onNavigateBack()
			// Set after onNavigateBack so the recomposition caused by the state change slides
			// pages in the back direction.
			goingBack = true
		}
	}
}

@Preview(showBackground = true)
@Composable
private fun CategoryChooserScreenPreview() {
	OlxTheme {
		CategoryChooserScreen(
			state = CategoryChooserState(
				currentStackIndex = 1,
				categoryStack = listOf(
					CategoryChooserViewModel.CategoryStackEntry(SimpleCategory(), listOf()),
					CategoryChooserViewModel.CategoryStackEntry(SimpleCategory(), listOf())
				),
				suggestions = listOf(),
				isLoading = false,
			),
			onCategoryClick = {},
			onNavigateBack = {},
		)
	}
}

// L O A D I N G   S C R E E N
@Composable
fun LoadingScreen() {
	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.Center
	) {
		OlxProgressIndicator()
	}
}

// S U B C A T E G O R Y   L I S T
@Composable
fun SubcategoryList(
	rootCategory: SimpleCategory,
	currentCategory: SimpleCategory,
	childCategories: List<SimpleCategory>,
	onCategoryClick: (String) -> Unit,
) {
	Column {
		MainCategoryItem(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.clip(shapes.medium),
			name = rootCategory.name,
			color = Color(rootCategory.color.circleColor),
			background = Color(rootCategory.color.background),
			iconResName = rootCategory.icon,
			rightText = if (rootCategory.id != currentCategory.id) {
				currentCategory.name
			} else {
				null
			},
		)
		LazyColumn(
			modifier = Modifier
				.weight(1f)
				.fillMaxWidth()
		) {
			items(
				count = childCategories.size,
				key = { childCategories[it].id }
			) { index ->
				val category = childCategories[index]
				Column {
					SubcategoryItem(
						title = category.name,
						counter = category.counter,
						hasChildren = category.hasChildren(),
						onClick = { onCategoryClick(category.id) }
					)
					OlxDivider(modifier = Modifier.padding(horizontal = 32.dp))
				}
			}
		}
	}
}
