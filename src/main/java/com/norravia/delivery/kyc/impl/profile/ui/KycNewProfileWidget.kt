/*
 * Two composables build the business and private profile cards by wrapping their content
 * composables in OlxTheme and a Surface. Each one registers a StartActivityForResult launcher and
 * passes it to the content as profileActionIntentResult. When an activity started through that
 * launcher returns, the optional refreshState callback runs. The previews render each variant with
 * a no-op tracking callback.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent
import com.norravia.design.core.compose.OlxTheme

/*** Profile Widget via ActivityResult launcher */
@Composable
internal fun KycNewBusinessProfileCardWidget(
    modifier: Modifier = Modifier,
    trackingEvents: (ProfileCardTrackingEvent) -> Unit,
    refreshState: (() -> Unit)? = null,
    isTaxIdMismatch: Boolean = false
) {

    val contract = ActivityResultContracts.StartActivityForResult()
    // The result is ignored, so refreshState runs on every return, including a cancelled one. When
    // refreshState is null, a return does nothing. The launcher is remembered across
    // recompositions.
    val launcher = rememberLauncherForActivityResult(contract) {
        refreshState?.invoke()
    }
    OlxTheme {
        Surface {
            KycNewBusinessProfileCardWidgetContent(
                modifier = modifier,
                isTaxIdMismatch = isTaxIdMismatch,
                trackingEvents = trackingEvents,
                profileActionIntentResult = launcher
            )
        }
    }
}

@Preview
@Composable
private fun KycNewBusinessProfileCardWidgetPreview() {
    KycNewBusinessProfileCardWidget(trackingEvents = {})
}

@Preview
@Composable
private fun KycNewBusinessProfileCardWidgetWithTaxMismatch() {
    // Preview of the business card with isTaxIdMismatch set to true.
    KycNewBusinessProfileCardWidget(trackingEvents = {}, isTaxIdMismatch = true)
}

@Composable
internal fun KycNewPrivateProfileCardWidget(
    modifier: Modifier = Modifier,
    firstName: String?,
    lastName: String?,
    trackingEvents: (ProfileCardTrackingEvent) -> Unit,
    refreshState: (() -> Unit)? = null,
) {

    val contract = ActivityResultContracts.StartActivityForResult()
    // Same return handling as the business card: any result triggers refreshState if one was
    // supplied.
    val launcher = rememberLauncherForActivityResult(contract) {
        refreshState?.invoke()
    }
    OlxTheme {
        Surface {
            KycNewPrivateProfileCardWidgetContent(
                modifier = modifier,
                firstName = firstName,
                lastName = lastName,
                trackingEvents = trackingEvents,
                profileActionIntentResult = launcher
            )
        }
    }
}

@Preview
@Composable
private fun KycNewPrivateProfileCardWidgetPreview() {
    // Preview with sample first and last names; refreshState is left null.
    KycNewPrivateProfileCardWidget(firstName = "John", lastName = "Doe", trackingEvents = {})
}
