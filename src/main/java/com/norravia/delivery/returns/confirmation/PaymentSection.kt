/*
 * Lays out a payment block in a top-down, start-aligned column: PaymentMethod showing the payment
 * text, an 8 dp gap, then PaymentDetails. A preview renders the block inside OlxTheme with a
 * sample amount.
 */
package com.norravia.delivery.returns.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme

@Composable
fun PaymentSection(payment: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        PaymentMethod(payment = payment)
        Spacer(modifier = Modifier.height(8.dp))
        // PaymentDetails takes no input here, so only the top row changes with payment.
        PaymentDetails()
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewPaymentSection() {
    OlxTheme {
        PaymentSection(
            payment = "EUR 10"
        )
    }
}
