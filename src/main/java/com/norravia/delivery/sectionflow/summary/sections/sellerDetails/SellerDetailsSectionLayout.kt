/*
 * Renders a seller's details as a titled summary section of label and value rows, or renders
 * nothing when the details are null. getNotNullSellerDetails builds the rows in a fixed order,
 * pairing a string resource label with a value from the model, and it drops any row whose value is
 * null or empty. SellerDetailsSummary then lays out each pair in two columns, with a divider
 * between rows but none after the last. The seller type row appears only for BUSINESS sellers.
 */
package com.norravia.delivery.sectionflow.summary.sections.sellerDetails

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import com.norravia.delivery.sectionflow.api.models.response.SellerDetailsAddress
import com.norravia.delivery.sectionflow.api.models.response.SellerType
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun SellerDetailsSectionLayout(details: SellerDetails?) {
    // Null details produce no output at all, not even the section title.
    if (details != null) {
        SellerDetailsSummary(details)
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewSellerDetails() {
    // Sample data used by both the light and the dark preview.
    val address = SellerDetailsAddress(
        streetName = "Buyer Avenue",
        buildingNumber = "12",
        apartmentNumber = "56",
        county = "Gdańsk",
        city = "Bucuresti",
        zipCode = "80-212"
    )
    val details = SellerDetails(
        name = "Acme Industries",
        taxId = "123 456 78 90",
        email = "seller@mail.example",
        sellerType = SellerType.BUSINESS,
        address = address
    )
    OlxTheme {
        SellerDetailsSectionLayout(details)
    }
}

@Composable
private fun SellerDetailsSummary(details: SellerDetails) {
    // The list is computed once, so the divider check below can compare each index against its
    // lastIndex.
    val notNullSellerDetails = getNotNullSellerDetails(details)
    SummarySectionLayout(stringResource(R.string.dlv_confirmation_personal_details_title)) {
        notNullSellerDetails.forEachIndexed { i, details ->
            TwoTextColumnsLayout(
                leftLabel = details.first,
                rightLabel = details.second,
                modifier = Modifier.baseSummaryLine()
            )
            // Dividers go only between rows: with 3 rows they follow indices 0 and 1 only, and an
            // empty list draws none.
            if (i < notNullSellerDetails.lastIndex) OlxDivider()
        }
    }
}

/**
 * This is composable because stringResource must be called during composition, and the order of
 * the calls here sets the display order.
 */
@Composable
private fun getNotNullSellerDetails(
    details: SellerDetails
): List<Pair<String, String>> {
    val mutableSellerDetails = buildList {
        // getSellerTypeString returns null for non-business sellers, so this row is skipped for
        // them.
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_seller_type),
            second = getSellerTypeString(details.sellerType)
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_company_name),
            second = details.name
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_tin),
            second = details.taxId
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_email),
            second = details.email
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_phone_number),
            second = details.phoneNumber
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_street),
            second = details.address.streetName
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_house_number),
            second = details.address.buildingNumber
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_apartment_number),
            second = details.address.apartmentNumber
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_county),
            second = details.address.county
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_city),
            second = details.address.city
        )
        addItemIfNotNull(
            first = stringResource(R.string.dlv_checkout_postal_code),
            second = details.address.zipCode
        )
    }
    return mutableSellerDetails.toList()
}

private fun MutableList<Pair<String, String>>.addItemIfNotNull(
    first: String,
    second: String?
) {
    // Null and empty values both skip the row, so an empty email adds nothing, but a
    // whitespace-only value still adds a row.
    if (!second.isNullOrEmpty()) {
        add(Pair(first, second))
    }
}

@Composable
private fun getSellerTypeString(sellerType: SellerType): String? {
    // Only BUSINESS maps to a label, and every other type returns null.
    if (sellerType == SellerType.BUSINESS) {
        return stringResource(R.string.dlv_checkout_business)
    }
    return null
}
