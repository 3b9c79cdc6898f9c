/*
 * Stacks the payment-method card above the payment details block in a top-aligned column, with an
 * 8dp spacer between them.
 */
package com.norravia.delivery.returns.ui.confirmation.components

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
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Only the method card receives the payment string, and PaymentDetails is called with no
        // arguments.
        PaymentMethod(payment = payment)
        Spacer(modifier = Modifier.height(8.dp))
        PaymentDetails()
    }
}

/**
 * showBackground draws a plain backdrop behind this preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPaymentSection() {
    OlxTheme {
        PaymentSection("Demo Pay")
    }
}
