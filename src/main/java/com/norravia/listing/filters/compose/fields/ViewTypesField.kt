/*
 * Renders a three-way picker for how listing items are laid out: gallery, list or grid.
 * ViewTypesField places three equally weighted ViewTypeButton cards in a row and marks as selected
 * the one whose ListItemType equals viewType. Taps are only reported through onViewTypeChange and
 * no state is held here, so the caller must pass the new value back in before the highlight moves.
 * Each card presents itself to accessibility services as a radio button.
 */
package com.norravia.listing.filters.compose.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p4
import com.norravia.listing.ListItemType
import com.norravia.ui.R

@Composable
fun ViewTypesField(
    modifier: Modifier = Modifier,
    viewType: ListItemType,
    onViewTypeChange: (ListItemType) -> Unit
) {
    // The row merges its descendants' semantics so the three choices sit under one accessibility
    // node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The context is read once because the semantics lambdas below are not composable and
        // cannot call stringResource.
        val context = LocalContext.current
        // Each button takes weight 1f, so the width is split evenly: 360dp minus two 8dp gaps
        // leaves 344dp, about 114.7dp per button.
        ViewTypeButton(
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = context.getString(R.string.action_bar_viewtype_gallery) },
            text = stringResource(id = R.string.action_bar_viewtype_gallery),
            iconPainter = painterResource(id = R.drawable.olx_ic_stack_thick),
            selected = viewType == ListItemType.Gallery,
            onClick = { onViewTypeChange(ListItemType.Gallery) }
        )

        // The list label maps to ListItemType.Compact, so a Compact viewType highlights this
        // button.
        ViewTypeButton(
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = context.getString(R.string.action_bar_viewtype_list) },
            text = stringResource(id = R.string.action_bar_viewtype_list),
            iconPainter = painterResource(id = R.drawable.olx_ic_list_view_thick),
            selected = viewType == ListItemType.Compact,
            onClick = { onViewTypeChange(ListItemType.Compact) }
        )

        // Grid is the third option; any viewType other than these three values leaves no button
        // selected.
        ViewTypeButton(
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = context.getString(R.string.action_bar_viewtype_grid) },
            text = stringResource(id = R.string.action_bar_viewtype_grid),
            iconPainter = painterResource(id = R.drawable.olx_ic_grid_thick),
            selected = viewType == ListItemType.Grid,
            onClick = { onViewTypeChange(ListItemType.Grid) }
        )
    }
}

/**
 * Draws one clickable card with an icon and a label, where the selected state is shown only
 * through colour.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ViewTypeButton(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter,
    selected: Boolean = false,
    onClick: () -> Unit
) {

    Card(
        onClick = onClick,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // The RadioButton role plus the text below tell screen readers this is one
                // exclusive choice.
                role = Role.RadioButton
                // The semantic text keeps the original casing, while the visible label is
                // uppercased.
                this.text = AnnotatedString(text)
            },
        contentColor = tokens.global.backgroundGlobalPrimary,
        border = null,
        elevation = 0.dp
    ) {

        // Despite its name, this colour tints the icon and the label; the card itself draws no
        // border.
        val borderColor = if (selected) tokens.icon.iconBrandPrimary else tokens.icon.iconGlobalDisabled

        // A minimum height of 48dp keeps the touch target at least that tall even when the text is
        // small.
        Row(
            modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the card's semantics already carry the
            // label.
            Icon(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = borderColor
            )

            // Uppercasing affects only the displayed label.
            Text(
                text = text.uppercase(),
                modifier = Modifier.padding(8.dp),
                style = p4.bold().copy(color = borderColor)
            )
        }
    }
}
