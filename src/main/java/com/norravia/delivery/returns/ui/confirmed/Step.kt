/*
 * Renders one step as a vertical column: an icon chosen by the system theme, a title, and a
 * description with some fragments emphasised. Step reads only resource ids from StepState and
 * resolves them to a painter and strings during composition. The description's bold fragments are
 * also string resource ids, resolved in the same pass. A private preview wraps Step in OlxTheme
 * with framework placeholder resources.
 */
package com.norravia.delivery.returns.ui.confirmed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

/**
 * The preview renders in both light and dark themes, but darkModeResId is left null, so both show
 * the same info icon.
 */
@Composable
@PreviewLightDark
private fun PreviewStep() {
    OlxTheme {
        Step(
            StepState(
                lightModeResId = android.R.drawable.ic_dialog_info,
                title = android.R.string.ok,
                description = android.R.string.ok,
                descriptionBold = emptyList()
            )
        )
    }
}

@Composable
fun Step(state: StepState) {
    // Falls back to the light icon when no dark variant is set
    val icon = if (isSystemInDarkTheme()) state.darkModeResId ?: state.lightModeResId else state.lightModeResId

    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 56dp box with Crop scaling trims drawables that are not square instead of
        // letterboxing them. The icon is decorative, so it has no content description.
        Image(
            modifier = Modifier.size(56.dp),
            painter = painterResource(icon),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        Text(
            text = stringResource(state.title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = tokens.text.textBrandPrimary,
            style = p2.bold()
        )

        // Each descriptionBold id is resolved to its string and passed to bold. An empty list
        // passes no fragments.
        Text(
            text = stringResource(state.description).bold(
                textsToBold = state.descriptionBold.map { stringResource(id = it) }
            ),
            color = tokens.text.textBrandPrimary,
            style = p3
        )
    }
}
