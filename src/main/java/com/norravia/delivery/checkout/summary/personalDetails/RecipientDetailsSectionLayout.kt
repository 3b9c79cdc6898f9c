/*
 * Renders the checkout summary card for the recipient's contact and address details, or nothing
 * when the details are null. The public entry point passes non-null details to a private summary.
 * That summary turns them into an ordered list of label/value pairs, skipping null or empty
 * fields, and draws each pair as a two-column row with dividers between rows. Tapping the card's
 * edit action sends the Edit input through the supplied callback.
 */
package com.norravia.delivery.checkout.summary.personalDetails

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Preview(
    name = "Light Mode",
    showBackground = true,
)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewRecipientDetails() {
    val recipientDetails = RecipientDetails(
        "John",
        "Doe",
        "john.doe@mail.example",
        "+48 500 123 456",
        "Gdańsk",
        " Str. Exemplului 32 Bloc A1, sc. 2, et. 3",
        "Buyer Avenue",
        "56",
        "12",
        "80-212",
        "county",
    )
    OlxTheme {
        RecipientDetailsSectionLayout(recipientDetails) { }
    }
}

@Composable
fun RecipientDetailsSectionLayout(
    recipientDetails: RecipientDetails?,
    input: (SectionInput) -> Unit,
) {
    // A null value draws nothing at all, not even the section title or the edit action.
    if (recipientDetails != null) {
        RecipientDetailsSummary(recipientDetails, input)
    }
}

@Composable
private fun RecipientDetailsSummary(
    recipientDetails: RecipientDetails,
    input: (SectionInput) -> Unit,
) {
    // remember with no keys keeps one lambda instance across recompositions, so the edit callback
    // passed down stays the same object.
    val onEditDetailsClick = remember { { input(RecipientDetailsSummary.Edit) } }
    val notNullRecipientDetails = getNotNullRecipientDetails(recipientDetails)
    SummarySectionLayout(
        title = stringResource(R.string.dlv_checkout_recipient_details_title),
        onEdit = onEditDetailsClick,
        content = {
            notNullRecipientDetails.forEachIndexed { index, pair ->
                TwoTextColumnsLayout(
                    leftText = pair.first,
                    rightText = pair.second,
                    modifier = Modifier.baseSummaryLine(),
                )
                // Dividers go only between rows: with three rows lastIndex is 2, so dividers
                // follow rows 0 and 1 and none follows the last.
                if (index < notNullRecipientDetails.lastIndex) {
                    OlxDivider()
                }
            }
        },
    )
}

/**
 * Must be composable because stringResource reads labels from the current composition; row order
 * follows the call order below, with city last.
 */
@Composable
private fun getNotNullRecipientDetails(recipientDetails: RecipientDetails): List<Pair<String, String>> {
    val result = mutableListOf<Pair<String, String>>()
    with(recipientDetails) {
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_first_name), firstName)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_last_name), lastName)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_email), email)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_phone_number), phoneNumber)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_address), address)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_street), street)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_house_number), houseNumber)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_apartment_number), apartmentNumber)
        addItemIfNotNull(result, stringResource(R.string.dlv_user_zipcode_b), postalCode)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_county), county)
        addItemIfNotNull(result, stringResource(R.string.dlv_checkout_city), city)
    }
    // Returns a read-only copy, so callers cannot add to the builder list.
    return result.toList()
}

private fun addItemIfNotNull(list: MutableList<Pair<String, String>>, title: String, value: String?) {
    // Only null and empty strings are skipped; a whitespace-only value such as a single space
    // still produces a row.
    value?.takeIf { it.isNotEmpty() }?.let {
        list.add(title to it)
    }
}
