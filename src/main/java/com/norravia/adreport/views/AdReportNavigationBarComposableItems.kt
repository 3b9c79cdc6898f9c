/*
 * Draws the top bars of an ad-report flow with Compose: one for the main reason menu and one for
 * sub-reason menus. Each bar places its pieces in a single Box by alignment and ends with a
 * divider along the bottom. Callers pass lambdas for close and back. The sub bar also pops the
 * given NavController, either to the reason's parent route or to "mainReason". Previews render
 * both bars in light and night modes.
 */
package com.norravia.adreport.views

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norravia.adreport.data.model.Reason
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.R

/**
 * The title comes from a string resource and does not change, so the only input is the lambda run
 * when the close icon is tapped.
 */
@Composable
fun MainReasonMenuTopNavigationBar(cancelAction: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.report_this_ad),
            style = h4.copy(color = tokens.text.textBrandPrimary),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(horizontal = 22.dp, vertical = 18.dp)
        )
        // Padding comes before size and clickable, so only the 20dp icon reacts to taps, not the
        // padding around it.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_close_small_thick),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tokens.icon.iconBrandPrimary),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 15.dp, vertical = 20.dp)
                .size(20.dp)
                .clickable { cancelAction() }
        )
        // The divider is pinned to the bottom of the Box, whose height follows its tallest child.
        // Its top padding only counts if the divider itself sets that height.
        Divider(
            color = tokens.border.bordersGlobalTertiary,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 17.dp)
        )
    }
}

/**
 * The two Preview annotations render the same bar once on a plain background and once in night
 * mode.
 */
@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun MainReasonMenuTopNavigationBarPreview() {
    OlxTheme {
        MainReasonMenuTopNavigationBar {
        }
    }
}

/**
 * The back and close icons work separately: close only calls cancelAction, while back calls
 * goBackAction and then navigates.
 */
@Composable
fun SubReasonMenuTopNavigationBar(
    title: String,
    reason: Reason,
    navController: NavController,
    cancelAction: () -> Unit,
    goBackAction: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // goBackAction runs before the pop, so the caller's lambda runs while the current
        // destination is still on the stack.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_chevron_left_thick),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 22.dp, vertical = 18.dp)
                .size(20.dp)
                .clickable(onClick = {
                    goBackAction()
                    val parentKey = reason.parentKey
                    if (parentKey != null) {
                        // With inclusive set to false, the parent route stays on screen and every
                        // destination above it is removed.
                        navController.popBackStack(parentKey, false)
                    } else {
                        // A reason with a null parentKey, such as a top-level one, returns
                        // straight to the "mainReason" destination.
                        navController.popBackStack("mainReason", false)
                    }
                })
        )
        // At 70% of the width, centred, on one line with an ellipsis, a long title is cut short
        // instead of running under the two icons.
        Text(
            text = title,
            style = h4.copy(color = tokens.text.textBrandPrimary),
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .align(Alignment.TopCenter)
                .padding(horizontal = 15.dp, vertical = 15.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Image(
            painter = painterResource(id = R.drawable.olx_ic_close_small_thick),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tokens.icon.iconBrandPrimary),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 15.dp, vertical = 18.dp)
                .size(20.dp)
                .clickable(onClick = cancelAction)
        )
        Divider(
            color = tokens.border.bordersGlobalTertiary,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 17.dp)
        )
    }
}

@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SubReasonMenuTopNavigationBarPreview() {
    OlxTheme {
        // Passes empty lambdas, so tapping close or back in the preview runs no caller code.
        SubReasonMenuTopNavigationBar(
            "Spam",
            navController = NavController(LocalContext.current),
            cancelAction = {},
            reason = PreviewReason,
            goBackAction = {}
        )
    }
}
