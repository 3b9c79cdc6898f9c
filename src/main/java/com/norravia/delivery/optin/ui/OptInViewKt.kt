/*
 * Draws the delivery opt-in section with Compose, or nothing at all unless the caller marks it
 * eligible. When eligible, it stacks these in one full-width column: a header with the toggle,
 * optional warning lines, a banner, and the caller's own content. The enabled flag drives both the
 * fee note and the content slot through animated visibility, so the two appear and disappear
 * together. The nullable flags are checked against explicit true or false values, so null counts
 * as hidden for enabled and as no warning for canOptOut and canEdit.
 */
@file:JvmName("OptInViewKt")

package com.norravia.delivery.optin.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P4

@Composable
fun OptInView(
    eligible: Boolean? = null,
    enabled: Boolean? = null,
    isBandBased: Boolean = false,
    canOptOut: Boolean? = null,
    canEdit: Boolean? = null,
    featureFlagForBoxIsOn: Boolean = false,
    onEnableToggle: (() -> Unit)? = null,
    onExpand: ((Boolean) -> Unit)? = null,
    safeDealLegalDocProvider: SafeDealLegalDocProvider? = null,
    onClickTermsAndConditions: (() -> Unit)? = null,
    onClickPricesList: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // A null or false eligibility returns before the theme is applied, so the view takes no space.
    if (eligible != true) {
        return
    }
    OlxTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                OptInHeader(
                    isEnabled = enabled == true,
                    canOptOut = canOptOut,
                    canEdit = canEdit,
                    onToggle = onEnableToggle
                )
                AnimatedVisibility(
                    visible = enabled == true,
                    content = {
                        SafeDealFeeInfoText()
                    }
                )
                // Only an explicit false shows this error-coloured note. A null value shows
                // nothing here.
                if (canOptOut == false) {
                    Text(
                        text = stringResource(com.norravia.ui.R.string.dlv_no_opt_out_message),
                        modifier = Modifier.padding(top = 8.dp),
                        style = P4.copy(color = tokens.text.textGlobalError)
                    )
                }
                // Like the opt-out note, only an explicit false shows this line, so both notes can
                // appear stacked.
                if (canEdit == false) {
                    Text(
                        text = stringResource(com.norravia.ui.R.string.dlv_disable_optin_edit_message),
                        modifier = Modifier.padding(top = 8.dp),
                        style = P4.copy(color = tokens.text.textGlobalError)
                    )
                }
                // Wrapping onExpand means the banner always gets a non-null callback; with a null
                // caller callback, an expand event simply does nothing.
                OptInBanner(
                    modifier = Modifier.padding(top = 16.dp),
                    isBandBased = isBandBased,
                    featureFlagForBoxIsOn = featureFlagForBoxIsOn,
                    safeDealLegalDocProvider = safeDealLegalDocProvider,
                    onExpand = {
                        onExpand?.invoke(it)
                    },
                    onClickTermsAndConditions = onClickTermsAndConditions,
                    onClickPricesList = onClickPricesList
                )
                // The caller's content shows only while enabled is exactly true, in step with the
                // fee note above.
                AnimatedVisibility(
                    visible = enabled == true,
                    content = {
                        content()
                    })
            }
        }
    }
}

/**
 * Previews an eligible, enabled view with opt-out blocked in two UI modes, so the fee note and the
 * no-opt-out warning both appear with empty content.
 */
@Preview(name = "Night Mode", uiMode = 32)
@Preview(name = "Day Mode", uiMode = 16)
@Composable
private fun OptInViewPreview() {
    OptInView(
        eligible = true,
        enabled = true,
        canOptOut = false,
        content = {}
    )
}

/**
 * The service fee note shown while delivery is on.
 */
@Composable
fun SafeDealFeeInfoText() {
    // Uses the secondary text colour rather than the error colour of the warnings, with the same 8
    // dp top gap.
    Text(
        text = stringResource(com.norravia.ui.R.string.delivery_legal_info_service_fee),
        modifier = Modifier.padding(top = 8.dp),
        style = P4.copy(color = tokens.text.textGlobalSecondary),
    )
}
