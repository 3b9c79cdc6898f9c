package com.norravia.location.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.location.Location
import com.norravia.common.location.isNullOrEmpty
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.ChevronRight
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/** One row of the chooser's lists: a place with its wider area under it, a chevron where it opens a further list. */
@Composable
fun Item(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    chevron: Boolean = false,
    onClick: () -> Unit,
) = Row(
    modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Column(modifier = Modifier.weight(1f)) {
        Text(text = title, style = p1)
        if (!subtitle.isNullOrEmpty()) Text(text = subtitle, style = p3.copy(color = tokens.text.textGlobalSecondary))
    }
    if (chevron) Icon(imageVector = OlxIcons.Navigation.ChevronRight, contentDescription = null)
}

/**
 * The device's own place: until it is known (no permission, or not found yet) a button that asks for the
 * location permission; once found, a row that chooses it.
 */
@Composable
fun MyLocationItem(
    location: Location?,
    onLocationEnabled: () -> Unit,
    onLocationSelect: (Location) -> Unit,
    modifier: Modifier = Modifier,
) = if (location.isNullOrEmpty()) {
    OlxTertiaryButton(
        text = stringResource(R.string.view_my_location),
        modifier = modifier,
        onClick = onLocationEnabled,
    )
} else {
    Item(
        title = location!!.name,
        subtitle = location.details ?: stringResource(R.string.view_my_location),
        onClick = { onLocationSelect(location) },
    )
}
