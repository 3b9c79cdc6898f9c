/*
 * Renders the checkout summary section that lists the seller's details as label and value rows.
 * The public entry point draws nothing for null details. Otherwise it builds an ordered list of
 * label/value pairs, resolving each label from string resources, and drops any pair whose value is
 * null or empty. The remaining pairs are drawn as two-column lines inside a headed summary
 * section, with a divider between consecutive rows but none after the last.
 */
package com.norravia.delivery.checkout.summary.sellerDetails

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import com.norravia.delivery.sectionflow.api.models.response.SellerDetailsAddress
import com.norravia.delivery.sectionflow.api.models.response.SellerType
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun SellerDetailsSectionLayout(sellerDetails: SellerDetails?) {
    // Null details produce no composable output at all, not even the section heading.
    if (sellerDetails != null) {
        SellerDetailsSummary(sellerDetails)
    }
}

@Composable
private fun SellerDetailsSummary(sellerDetails: SellerDetails) {
    // The list is rebuilt on every recomposition, and its order fixes the on-screen row order.
    val notNullSellerDetails = getNotNullSellerDetails(sellerDetails)
    SummarySectionLayout(
        heading = stringResource(id = R.string.dlv_checkout_seller_details_title),
    ) {
        notNullSellerDetails.forEachIndexed { index, item ->
            TwoTextColumnsLayout(
                firstText = item.first,
                secondText = item.second,
                modifier = Modifier.baseSummaryLine()
            )
            // Dividers go only between rows: with two rows lastIndex is 1, so index 0 gets a
            // divider and index 1 does not, and a single row gets none.
            if (index < notNullSellerDetails.lastIndex) {
                OlxDivider()
            }
        }
    }
}

@Composable
private fun getNotNullSellerDetails(sellerDetails: SellerDetails): List<Pair<String, String>> =
    buildList {
        fun addItemIfNotNull(label: String, value: String?) {
            // A null or empty value skips the row entirely, so a seller with no tax ID shows no
            // TIN line.
            if (!value.isNullOrEmpty()) this.add(label to value)
        }

        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_seller_type),
            getSellerTypeString(sellerDetails.sellerType)
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_company_name),
            sellerDetails.name
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_tin),
            sellerDetails.taxId
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_email),
            sellerDetails.email
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_phone_number),
            sellerDetails.phoneNumber
        )
        // The address itself is dereferenced without a null check; only its individual fields may
        // be missing.
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_street),
            sellerDetails.address.streetName
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_house_number),
            sellerDetails.address.buildingNumber
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_apartment_number),
            sellerDetails.address.apartmentNumber
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_county),
            sellerDetails.address.county
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_city),
            sellerDetails.address.city
        )
        addItemIfNotNull(
            stringResource(id = R.string.dlv_checkout_postal_code),
            sellerDetails.address.zipCode
        )
    }

@Composable
private fun getSellerTypeString(sellerType: SellerType): String? =
    when (sellerType) {
        SellerType.BUSINESS -> stringResource(id = R.string.dlv_checkout_business)
        else -> null
    }

/**
 * Both previews render a business seller with a full address, one in light mode and one in dark
 * mode.
 */
@Preview("Light Mode", showBackground = true)
@Preview("Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewSellerDetails() {
    OlxTheme {
        SellerDetailsSectionLayout(
            sellerDetails =
            SellerDetails(
                name = "Acme Industries",
                taxId = "123 456 78 90",
                email = "contact@seller.example",
                sellerType = SellerType.BUSINESS,
                address =
                SellerDetailsAddress(
                    city = "Bucuresti",
                    streetName = "Buyer Avenue",
                    buildingNumber = "12",
                    apartmentNumber = "56",
                    zipCode = "80-212",
                    county = "Gdańsk"
                )
            )
        )
    }
}
