/*
 * Renders a scrollable review screen for a business declaration: a header, a warning banner, a
 * company-details table, a company-address table and a submit button. Each table row is one
 * DataLabel and one DataValue placed in a ConstraintLayout. The labels in a table share an end
 * barrier, so every value in that table starts in one column past the widest label. Each label is
 * stretched down to the bottom of its value, and the next label starts at that bottom, so the
 * height of each value's text sets its row height. The county row is optional, and the country row
 * attaches to the city row when the county row is left out.
 */
package com.norravia.useraccounts.ui.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.ui.TraderDivider
import com.norravia.useraccounts.ui.TraderHeader
import com.norravia.ui.R

/**
 * Every contact and address argument is nullable and is shown as empty text when null. Only county
 * decides whether a row exists at all. isLoading drives the button's progress state. onSubmitClick
 * is optional, so leaving it null gives a button that does nothing when pressed.
 */
@Composable
@ExperimentalMaterialApi
fun BusinessDeclarationReviewContent(
    name: String?,
    email: String?,
    phone: String?,
    tax: String?,
    street: String?,
    number: String?,
    postalCode: String?,
    city: String?,
    county: String?,
    country: String?,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onSubmitClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, then fillMaxSize and verticalScroll, so the whole screen
    // scrolls as one piece. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TraderHeader(
            modifier = Modifier.padding(horizontal = 16.dp),
            R.string.uacc_data_businessform_review_title
        )
        Spacer(modifier = Modifier.height(4.dp))
        OlxBanner(
            text = stringResource(id = R.string.uacc_data_businessform_review_info),
            icon = R.drawable.olx_ic_warning_thick,
            variant = BannerVariant.WARNING,
            iconSize = 24.dp,
            modifier = Modifier.padding(16.dp),
        )
        Spacer(modifier = Modifier.height(10.dp))
        TraderDivider()
        Text(
            stringResource(id = R.string.uacc_data_businessform_company_details),
            style = p2.copy(color = getTokens().text.textGlobalPrimary),
            modifier = Modifier.padding(16.dp)
        )
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Each row needs two references, one for the label and one for the value. The label
            // references feed the barrier below. Each value reference is used as its own
            // constraint target and as the bottom anchor of its label.
            val (
                nameLabel, nameValue,
                emailLabel, emailValue,
                phoneLabel, phoneValue,
                taxLabel, taxValue,
            ) = createRefs()
            // The end barrier sits at the end of the widest of the four labels, counting each
            // label's 30dp end padding. So every value starts in the same column, at least 30dp
            // past any label text. Example: if the tax label is the longest, all four values start
            // where that label's padding ends.
            val anchor = createEndBarrier(
                nameLabel,
                emailLabel,
                phoneLabel,
                taxLabel
            )
            //name
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_name),
                barrier = anchor,
                constrainName = nameLabel,
                bottomReference = nameValue.bottom,
            )
            // The value's top is tied to its label's top, while the label's bottom is tied to the
            // value's bottom. So the value text decides the row height, and the next label can
            // start at this label's bottom.
            DataValue(
                text = name ?: "",
                barrier = anchor,
                constrainName = nameValue,
                topReference = nameLabel,
                field = BusinessDeclarationField.NAME
            )
            //email
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_email),
                barrier = anchor,
                constrainName = emailLabel,
                topReference = nameLabel.bottom,
                bottomReference = emailValue.bottom,
            )
            DataValue(
                text = email ?: "",
                barrier = anchor,
                constrainName = emailValue,
                topReference = emailLabel,
                field = BusinessDeclarationField.EMAIL
            )
            //phone
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_phone),
                barrier = anchor,
                constrainName = phoneLabel,
                topReference = emailLabel.bottom,
                bottomReference = phoneValue.bottom,
            )
            DataValue(
                text = phone ?: "",
                barrier = anchor,
                constrainName = phoneValue,
                topReference = phoneLabel,
                field = BusinessDeclarationField.PHONE
            )
            //tax
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_tax_id),
                barrier = anchor,
                constrainName = taxLabel,
                topReference = phoneLabel.bottom,
                bottomReference = taxValue.bottom,
            )
            DataValue(
                text = tax ?: "",
                barrier = anchor,
                constrainName = taxValue,
                topReference = taxLabel,
                field = BusinessDeclarationField.TAX_ID
            )

        }
        TraderDivider()
        Text(
            stringResource(id = R.string.uacc_data_businessform_company_company_address),
            style = p2.copy(color = getTokens().text.textGlobalPrimary),
            modifier = Modifier.padding(16.dp)
        )
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // isNullOrBlank treats null, empty and whitespace-only text alike, so a county of
            // three spaces hides the row just as null does.
            val hasCounty = !county.isNullOrBlank()
            // The county row is laid out only when a county is given
            val countyLabel = createRef().takeIf { hasCounty }
            // countyValue is created on every pass, but it is only bound to a composable when the
            // county row is shown.
            val (
                streetNameLabel, streetNameValue,
                streetNumberLabel, streetNumberValue,
                zipCodeLabel, zipCodeValue,
                cityLabel, cityValue,
                countyValue,
                countryLabel, countryValue,
            ) = createRefs()
            // When there is no county, a fresh reference that is bound to no composable takes the
            // county label's place. This keeps the barrier call the same shape in both cases.
            val anchor = createEndBarrier(
                streetNameLabel,
                streetNumberLabel,
                zipCodeLabel,
                countyLabel ?: createRef(),
                cityLabel,
                countryLabel
            )
            //street name
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_street_name),
                barrier = anchor,
                constrainName = streetNameLabel,
                bottomReference = streetNameValue.bottom,
            )
            DataValue(
                text = street ?: "",
                barrier = anchor,
                constrainName = streetNameValue,
                topReference = streetNameLabel,
                field = BusinessDeclarationField.STREET
            )
            //street number
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_street_number),
                barrier = anchor,
                constrainName = streetNumberLabel,
                topReference = streetNameLabel.bottom,
                bottomReference = streetNumberValue.bottom,
            )
            DataValue(
                text = number ?: "",
                barrier = anchor,
                constrainName = streetNumberValue,
                topReference = streetNumberLabel,
                field = BusinessDeclarationField.STREET_NUMBER
            )
            //zip code
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_street_postcode),
                barrier = anchor,
                constrainName = zipCodeLabel,
                topReference = streetNumberLabel.bottom,
                bottomReference = zipCodeValue.bottom,
            )
            DataValue(
                text = postalCode ?: "",
                barrier = anchor,
                constrainName = zipCodeValue,
                topReference = zipCodeLabel,
                field = BusinessDeclarationField.ZIP_CODE
            )
            //city
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_city),
                barrier = anchor,
                constrainName = cityLabel,
                topReference = zipCodeLabel.bottom,
                bottomReference = cityValue.bottom,
            )
            DataValue(
                text = city ?: "",
                barrier = anchor,
                constrainName = cityValue,
                topReference = cityLabel,
                field = BusinessDeclarationField.CITY
            )
            //county
            if (countyLabel != null) {
                // The county row hangs below the city label and is composed only in this branch,
                // where countyLabel has been smart-cast to non-null.
                DataLabel(
                    text = stringResource(id = R.string.uacc_data_businessform_company_county),
                    barrier = anchor,
                    constrainName = countyLabel,
                    topReference = cityLabel.bottom,
                    bottomReference = countyValue.bottom,
                )
                DataValue(
                    text = county ?: "",
                    barrier = anchor,
                    constrainName = countyValue,
                    topReference = countyLabel,
                    field = BusinessDeclarationField.COUNTY
                )
            }
            //country
            DataLabel(
                text = stringResource(id = R.string.uacc_data_businessform_company_country),
                barrier = anchor,
                constrainName = countryLabel,
                topReference = countyLabel?.bottom ?: cityLabel.bottom,
                bottomReference = countryValue.bottom,
            )
            // The country label just above starts under the county label when that row exists and
            // under the city label otherwise. So with county null, the rows read street, number,
            // postcode, city, country, with no gap left behind.
            DataValue(
                text = country ?: "",
                barrier = anchor,
                constrainName = countryValue,
                topReference = countryLabel,
                field = BusinessDeclarationField.COUNTRY
            )
        }
        TraderDivider()
        TraderDivider(Modifier.weight(1f))
        // remember keyed on onSubmitClick keeps the same click lambda across recompositions until
        // the callback itself changes. ?.invoke turns a null callback into a click that does
        // nothing.
        SubmitButtonWithProgress(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            text = stringResource(id = R.string.uacc_data_businessform_submit),
            loading = isLoading,
            onClick = remember(onSubmitClick) { { onSubmitClick?.invoke() } }
        )
    }
}

/**
 * Preview with every field filled, including county, so the address table shows all six rows.
 */
@Composable
@Preview(showBackground = true)
@ExperimentalMaterialApi
private fun BusinessDeclarationReviewContentPreview() {
    OlxTheme {
        BusinessDeclarationReviewContent(
            "Name",
            "email@email.com",
            "+380123456789",
            "ID12393031232",
            "La Streeet",
            "278",
            "20238",
            "San Pedro",
            "San Salvador",
            "El Salvador"
        )
    }
}

/**
 * Same data with county passed as null, showing the five-row address table where country sits
 * directly under city.
 */
@Composable
@Preview(showBackground = true)
@ExperimentalMaterialApi
private fun BusinessDeclarationReviewContentWithoutCountyPreview() {
    OlxTheme {
        BusinessDeclarationReviewContent(
            "Name",
            "email@email.com",
            "+380123456789",
            "ID12393031232",
            "La Streeet",
            "278",
            "20238",
            "San Pedro",
            null,
            "El Salvador"
        )
    }
}

/**
 * Places a secondary-colour label between the parent's start and the shared barrier. Vertically it
 * spans from topReference, or the parent's top for a first row, down to bottomReference, which
 * every caller sets to the bottom of that row's value. The 30dp end padding comes before
 * constrainAs, so it is part of the measured label and pushes the barrier outward.
 */
@Composable
private fun ConstraintLayoutScope.DataLabel(
    text: String,
    barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    constrainName: ConstrainedLayoutReference,
    topReference: ConstraintLayoutBaseScope.HorizontalAnchor? = null,
    bottomReference: ConstraintLayoutBaseScope.HorizontalAnchor
) {
    // The constrain block is remembered per set of anchors, so ConstraintLayout gets the same
    // block object on recompositions while those anchors stay unchanged.
    Text(
        text = text,
        style = p3.copy(color = getTokens().text.textGlobalSecondary),
        modifier = Modifier.padding(end = 30.dp)
            .constrainAs(
                constrainName,
                remember<ConstrainScope.() -> Unit>(topReference, barrier, bottomReference) {
                    {
                        // A single linkTo constrains all four sides. A null topReference marks the
                        // first row of a table, which starts at the top of the layout.
                        linkTo(
                            start = parent.start,
                            end = barrier,
                            top = topReference ?: parent.top,
                            bottom = bottomReference
                        )
                        // fillToConstraints makes the label exactly as tall as the span from its
                        // top anchor to its value's bottom. So the next label, which starts at
                        // this label's bottom, begins below the value, including the value's 16dp
                        // bottom padding.
                        height = Dimension.fillToConstraints
                    }
                }
            )
    )
}

/**
 * Places the primary-colour value text to the right of the barrier, right-aligned, with its top
 * level with its label's top. testTag uses field.value so each value can be found in UI tests by
 * its field.
 */
@Composable
private fun ConstraintLayoutScope.DataValue(
    text: String,
    barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    constrainName: ConstrainedLayoutReference,
    topReference: ConstrainedLayoutReference,
    field: BusinessDeclarationField
) {
    // The 16dp bottom padding sits inside the constrained node, so it becomes the gap between this
    // row and the next one. The next label is anchored to this value's bottom through its own
    // label.
    Text(
        text = text,
        style = p3.copy(color = getTokens().text.textGlobalPrimary),
        textAlign = TextAlign.End,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .testTag(field.value)
            .constrainAs(
                constrainName,
                remember<ConstrainScope.() -> Unit>(topReference, barrier) {
                    {
                        // Only the top is linked, and the bottom stays free, so the text's wrapped
                        // height sets the value's height and, through the label, the row's height.
                        top.linkTo(topReference.top)
                        // The value spans from the barrier to the parent's end. Every label's end
                        // is linked to the same barrier, which keeps the two columns apart.
                        linkTo(start = barrier, end = parent.end)
                        // Filling the width between barrier and parent end, together with
                        // TextAlign.End, makes long values wrap inside the value column and keeps
                        // short ones flush with the right edge.
                        width = Dimension.fillToConstraints
                    }
                }
            )
    )
}
