/*
 * Renders the purchase protection section of the delivery flow by passing the claim and
 * verification windows from SafeDealSectionData to the shared PurchaseProtection composable. Each
 * window's number is shown as plain text. Its unit word comes from a plural resource keyed by that
 * same number, so the word agrees with the count. A tap on the exceptions link goes to the caller
 * as SafeDealInput.TermsAndExclusions through the input callback.
 */
package com.norravia.delivery.sectionflow.input.sections.safedeal

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.safeDeal.ui.purchaseProtection.PurchaseProtection
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens

/**
 * Two previews render the same layout, once in the default mode and once in night mode.
 */
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    OlxTheme {
        Column(
            modifier = Modifier.background(tokens.global.backgroundGlobalSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These 10 dp strips, one above and one below the section, use the primary background
            // so the section's edges show against the secondary column background.
            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(tokens.global.backgroundGlobalPrimary)
            )

            // For example, 24 with HOURS shows "24" next to the hours plural form for 24. The
            // empty input lambda makes the exceptions tap do nothing in the preview.
            SafeDealInfoSection(
                modifier = Modifier.padding(vertical = 8.dp),
                state = SafeDealSectionData(
                    claimWindow = DurationWindow(value = 24, unit = DurationUnit.HOURS),
                    verificationWindow = DurationWindow(value = 30, unit = DurationUnit.DAYS)
                ),
                input = {}
            )

            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(tokens.global.backgroundGlobalPrimary)
            )
        }
    }
}

@Composable
fun SafeDealInfoSection(
    state: SafeDealSectionData,
    modifier: Modifier = Modifier,
    input: (SafeDealInput) -> Unit
) {
    // The caller's modifier comes first in the chain, so its padding sits outside the background.
    // The background comes before padding(16.dp), so the 16 dp inset is filled with the primary
    // colour.
    PurchaseProtection(
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        claimWindowString = state.claimWindow.value.toString(),
        claimWindowUnit = pluralStringResource(
            state.claimWindow.unit.resource,
            state.claimWindow.value
        ),
        verificationWindowString = state.verificationWindow.value.toString(),
        verificationWindowUnit = pluralStringResource(
            state.verificationWindow.unit.resource,
            state.verificationWindow.value
        ),
        onExceptionsClick = { input(SafeDealInput.TermsAndExclusions) }
    )
}
