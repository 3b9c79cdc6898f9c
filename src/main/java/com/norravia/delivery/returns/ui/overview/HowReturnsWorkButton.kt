/*
 * Draws a tappable "how returns work" label with a small question-mark icon before it and a
 * coloured underline beneath it. A ConstraintLayout places the icon and the underline relative to
 * the text, so the text sets the row's height and the underline's width. The whole layout, icon
 * included, fires onClick. A preview shows it inside OlxTheme with an empty handler.
 */
package com.norravia.delivery.returns.ui.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3

import com.norravia.delivery.returns.R
import com.norravia.ui.R as UiR

@Composable
fun HowReturnsWorkButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clickable sits on the layout itself, so a tap on the icon, the 8dp gap or the underline also
    // triggers onClick.
    ConstraintLayout(
        modifier = modifier
            .clickable(onClick = onClick)
    ) {
        val (image, button, divider) = createRefs()

        Image(
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    // With both horizontal sides linked, the fixed 16dp icon is centred between
                    // the parent's start and 8dp before the text.
                    end.linkTo(button.start, margin = 8.dp)
                    // Linking top and bottom to the text centres the icon vertically on the text
                    // line.
                    top.linkTo(button.top)
                    bottom.linkTo(button.bottom)
                }
                .size(16.dp),
            painter = painterResource(id = R.drawable.ic_question_mark),
            contentDescription = null,
            alignment = Alignment.TopCenter,
        )
        Text(
            modifier = Modifier
                .constrainAs(button) {
                    // Only the text is pinned to the parent, and both the icon and the underline
                    // are placed from it.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            text = stringResource(id = UiR.string.sd_how_return_works),
            style = p3.bold(),
        )
        // The colour is the enabled button background, read from its State, so the underline
        // matches the theme's button colour.
        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    top.linkTo(button.bottom, margin = 4.dp)
                    start.linkTo(button.start)
                    end.linkTo(button.end)
                    // fillToConstraints stretches the divider between the text's start and end, so
                    // it is exactly as wide as the text.
                    width = Dimension.fillToConstraints
                },
            thickness = 2.dp,
            color = ButtonDefaults.buttonColors().backgroundColor(true).value,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHowReturnsWorkButton() {
    OlxTheme {
        // The trailing lambda is onClick, and it is left empty because the preview only renders.
        HowReturnsWorkButton {
        }
    }
}
