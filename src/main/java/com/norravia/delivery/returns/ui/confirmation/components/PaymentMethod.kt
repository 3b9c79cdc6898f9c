/*
 * Renders a full-width payment-method card: a bold heading, a 16dp gap, then one row with a
 * secondary-coloured label on the left and the caller's payment text on the right in the brand
 * colour. Colours come from getTokens() and text from string resources, so it is previewed inside
 * OlxTheme.
 */
package com.norravia.delivery.returns.ui.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun PaymentMethod(
    payment: String
) {
    // Padding follows background, so the 16dp inset sits inside the coloured area and the fill
    // reaches the card edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = getTokens().text.textGlobalInverse)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.dlv_payment_method),
            style = h4.bold()
        )
        Spacer(modifier = Modifier.height(16.dp))

        // SpaceBetween pushes the label to the start and the payment value to the end, and the
        // vertical 12dp padding adds space above and below the pair.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.dlv_payment_method),
                color = getTokens().text.textGlobalSecondary, style = p3
            )
            // The payment string is shown exactly as passed, so an empty string leaves the right
            // side blank.
            Text(
                text = payment,
                color = getTokens().text.textBrandPrimary, style = p3
            )
        }
    }

}

@Preview
@Composable
private fun PreviewPaymentMethod() {
    OlxTheme {
        PaymentMethod("Demo Pay")
    }
}
