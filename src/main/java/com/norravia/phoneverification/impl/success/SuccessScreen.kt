/*
 * Renders the phone-verification success screen and registers it as a navigation destination.
 * successScreen adds a composable for Navigation.Success.route that records a page view, then
 * hands drawing to SuccessScreenLayout along with the close callback for its button.
 * SuccessScreenLayout stacks an icon, a title, an optional message and a full-width close button
 * in a horizontally centered column. The preview feeds the layout a pluralized message built for a
 * quantity of 1.
 */
package com.norravia.phoneverification.impl.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.phoneverification.impl.Navigation
import com.norravia.ui.R
import androidx.compose.material.Text

@Preview(showBackground = true)
@Composable
private fun Preview() {
    OlxTheme {
        // Quantity 1 selects the plural form, and the second 1 is the format argument substituted
        // into that form's text.
        val successScreenText = LocalContext.current.resources.getQuantityString(
            R.plurals.phone_verification_success_free_reward, 1, 1
        )
        SuccessScreenLayout(successScreenText = successScreenText) {}
    }
}

@Composable
internal fun SuccessScreenLayout(
    successScreenText: String?,
    close: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_success),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.phone_verification_success_title),
            textAlign = TextAlign.Center,
            style = H4
        )

        // A null text drops both the 4dp spacer and the message; an empty string still adds the
        // spacer and an empty Text.
        successScreenText?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = successScreenText,
                textAlign = TextAlign.Center,
                style = P3
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The button's onClick is the same close callback that successScreen passes in.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(id = R.string.close),
            onClick = close
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

fun NavGraphBuilder.successScreen(
    tracker: Tracker,
    successScreenText: String?,
    close: () -> Unit,
) {
    composable(Navigation.Success.route) {
        // Tracks the page view once; the saved value keeps it from firing again after recreation
        rememberSaveable {
            tracker.pageview("sms_verification_success")
            // The lambda's result is the value that gets saved, so it must be saveable; a plain
            // Int meets that.
            1
        }

        // With enabled set to false, this handler does not intercept back presses, so back follows
        // the default navigation instead of calling close.
        BackHandler(false, close)

        SuccessScreenLayout(successScreenText = successScreenText, close = close)
    }
}
