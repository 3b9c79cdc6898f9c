/*
 * Renders one step as a column: a 56dp cropped icon above a bold title and a smaller description,
 * both in the brand primary text color. The icon follows the system theme, and both texts are read
 * from the string resource ids in StepState.
 */
package com.norravia.delivery.returns.confirmed

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

@Composable
internal fun Step(state: StepState) {
    // In dark theme the dark drawable is used, falling back to the light one when darkModeResId is
    // null; light theme always uses the light drawable.
    val imageResId = if (isSystemInDarkTheme()) {
        state.darkModeResId ?: state.lightModeResId
    } else state.lightModeResId

    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(imageResId),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Crop
        )
        // 16dp above separates the title from the icon, and 8dp below separates it from the
        // description.
        Text(
            text = stringResource(state.title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = getTokens().text.textBrandPrimary,
            style = bold(p2)
        )
        Text(
            text = stringResource(state.description),
            color = getTokens().text.textBrandPrimary,
            style = p3
        )
    }
}
