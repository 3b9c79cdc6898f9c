/*
 * Renders one posting method as a radio option. Its title is the main text and its description
 * sits below, with an optional 44dp-high icon at the start and an expandable footer when the
 * method has extra info. Tapping the option passes the whole PostingMethod to onSelect, while the
 * caller decides whether it shows as selected or in error. The footer keeps its own collapsed
 * state across recomposition and saved-state restore, and forwards each expand callback to
 * onExpand.
 */
package com.norravia.delivery.confirmation.postingmethod.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.confirmation.R
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethod
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodType
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.asAnnotatedString
import kotlinx.collections.immutable.persistentListOf

/**
 * isSelected and isError are passed straight through, and the option is never disabled here, so
 * selection state must be held and updated by the caller in response to onSelect.
 */
@Composable
fun PostingMethodWidget(
    postingMethod: PostingMethod,
    isSelected: Boolean = false,
    isError: Boolean = false,
    onExpand: (Boolean) -> Unit = {},
    onSelect: (PostingMethod) -> Unit,
) {
    // Keyed on postingMethod and onSelect, so it is recreated whenever either changes at this
    // call site.
    val onSelected: () -> Unit = remember(postingMethod, onSelect) { { onSelect.invoke(postingMethod) } }

    // When iconResource is null, startImage is null and no start image is drawn; otherwise the
    // drawable fills the modifier the option supplies, fixed to 44dp high.
    OlxRadioOption(
        content = postingMethod.title.asAnnotatedString(),
        isSelected = isSelected,
        onSelected = onSelected,
        isDisabled = false,
        subContent = postingMethod.description,
        startImage = postingMethod.iconResource?.let {
            { _, iconModifier ->
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = iconModifier.height(44.dp)
                )
            }
        },
        isError = isError,
        footer = { _, additionalContentModifier ->
            var isCollapsed by rememberSaveable { mutableStateOf(true) }
            val onExpanded: (Boolean) -> Unit = remember {
                {
                    // The new state is flipped from the local value, not taken from the Boolean
                    // argument, which is only forwarded to onExpand.
                    isCollapsed = !isCollapsed
                    onExpand.invoke(it)
                }
            }

            if (postingMethod.hasExtraInfo) {
                // isExpanded is the negation of isCollapsed, which starts true, so the extra info
                // first appears collapsed.
                ExpandableInfoWidget(
                    isExpanded = !isCollapsed,
                    contentModifier = additionalContentModifier,
                    extras = postingMethod.descriptionExtras,
                    description = postingMethod.descriptionExtra,
                    onExpand = onExpanded
                )
            }
        },
    )
}

/**
 * Preview of a selected option that sets both descriptionExtra and descriptionExtras.
 */
@Composable
@Preview
fun Preview1() = OlxTheme {
    PostingMethodWidget(
        postingMethod = PostingMethod(
            id = "route2me",
            type = PostingMethodType.DELIVERY_NON_DRIVER,
            title = "some test title",
            description = AnnotatedString("some test desc"),
            iconResource = R.drawable.ic_profile,
            descriptionExtra = AnnotatedString("some test desc"),
            descriptionExtras = persistentListOf(
                AnnotatedString("hello")
            ),
        ),
        isSelected = true,
        onSelect = {},
    )
}

/**
 * Preview of a selected option that leaves the extra description fields at their defaults.
 */
@Composable
@Preview
fun Preview2() = OlxTheme {
    PostingMethodWidget(
        postingMethod = PostingMethod(
            id = "route2me",
            type = PostingMethodType.DELIVERY_NON_DRIVER,
            title = "some test title",
            description = AnnotatedString("some test desc"),
            iconResource = R.drawable.ic_profile,
        ),
        isSelected = true,
        onSelect = {},
    )
}
