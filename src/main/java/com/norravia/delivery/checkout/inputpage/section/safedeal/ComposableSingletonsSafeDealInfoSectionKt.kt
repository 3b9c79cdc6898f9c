/*
 * Holds a composable lambda that shows SafeDealInfoSection with fixed sample data: a 24-hour claim
 * window and a 30-day verification window. The section sits in a column with the secondary
 * background, between two 10 dp strips in the primary background. Since lambda_1 is a var, callers
 * can replace the content.
 */
package com.norravia.delivery.checkout.inputpage.section.safedeal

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
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.design.core.compose.tokens

internal object `ComposableSingletons$SafeDealInfoSectionKt` {

    // Sample content: the safe deal section framed by two thin strips
    internal var lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(tokens.global.backgroundGlobalSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The strip uses the primary background against the column's secondary one, so the
            // edges of the section show as bands of color.
            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(tokens.global.backgroundGlobalPrimary)
            )
            // input = {} drops every event the section emits, so taps do nothing here. The 8 dp
            // vertical padding keeps the section clear of both strips.
            SafeDealInfoSection(
                state = SafeDealSectionData(
                    claimWindow = DurationWindow(value = 24, unit = DurationUnit.HOURS),
                    verificationWindow = DurationWindow(value = 30, unit = DurationUnit.DAYS)
                ),
                modifier = Modifier.padding(vertical = 8.dp),
                input = {}
            )
            // Matches the top strip, so the section is framed the same above and below.
            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(tokens.global.backgroundGlobalPrimary)
            )
        }
    }

}
