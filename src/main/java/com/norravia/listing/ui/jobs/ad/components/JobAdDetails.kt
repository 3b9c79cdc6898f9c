/*
 * Renders four icon rows for salary, location, contract type and working hours, in that order,
 * each via JobAdParameterIconRow with its own drawable. Only the salary row is marked as brand.
 * The nullable texts are passed on unchanged. There is no container of its own, so the rows stack
 * inside the caller's layout.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.runtime.Composable

import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
fun JobAdDetails(locationName: String?, salaryText: String?, contractType: String?, workingHours: String?) {
    JobAdParameterIconRow(
        iconRes = R.drawable.ic_jobs_wallet, text = salaryText, isBrand = true
    )

    JobAdParameterIconRow(
        iconRes = R.drawable.ic_jobs_location, text = locationName
    )

    JobAdParameterIconRow(
        iconRes = R.drawable.ic_jobs_briefcase, text = contractType
    )

    JobAdParameterIconRow(
        iconRes = R.drawable.ic_jobs_clock, text = workingHours
    )
}

@PreviewLightDark
@Composable
private fun PreviewJobAdDetails() {
    OlxTheme {
        // Sample arguments follow the parameter order location, salary, contract type, working
        // hours; the salary text is a plain string literal.
        JobAdDetails(
            "Warszawa, Miasto st.", "new Money.Money(1.00.toBigDecimal(), MontyCurrency.Builder.fromShortCode(\"PLN\").build()).toString()", "Pełny etat", "Częściowy etat"
        )
    }
}
