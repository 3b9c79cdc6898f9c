/*
 * Renders the delivery-method block of a checkout summary with Jetpack Compose. When operator info
 * is present, the public entry point passes it to a private layout. That layout puts the
 * operator's title, an optional description and the package limits inside SummarySectionLayout.
 * Its edit action sends DeliverySummaryInput.Edit through the input callback, and readOnly removes
 * that action. Previews draw the private layout in OlxTheme in light and dark mode.
 */
package com.norravia.delivery.sectionflow.summary.sections.deliveryMethod

import android.content.res.Configuration
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.api.models.response.Dimensions
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.delivery.sectionflow.domain.DeliveryOperatorInfo
import com.norravia.delivery.sectionflow.input.sections.delivery.PackageSpec
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

import kotlin.random.Random

@Composable
fun DeliveryMethodSectionLayout(
    deliveryOperatorInfo: DeliveryOperatorInfo?,
    packageSpec: PackageSpec?,
    readOnly: Boolean,
    input: (SectionInput) -> Unit
) {
    // Null operator info draws nothing at all, not even the section title.
    if (deliveryOperatorInfo != null) {
        DeliveryMethod(deliveryOperatorInfo, packageSpec, readOnly, input)
    }
}

@Composable
private fun DeliveryMethod(
    deliveryOperatorInfo: DeliveryOperatorInfo,
    packageSpec: PackageSpec?,
    readOnly: Boolean,
    input: (SectionInput) -> Unit
) {
    // With no keys, remember builds this lambda once and hands the same instance to
    // SummarySectionLayout on every recomposition.
    val onDeliveryMethodEditClick = remember { { input(DeliverySummaryInput.Edit) } }
    SummarySectionLayout(
        stringResource(R.string.dlv_checkout_delivery_method_title),
        if (readOnly) null else onDeliveryMethodEditClick
    ) {
        val description = deliveryOperatorInfo.description()
        // The visibility is remembered per description and recomputed whenever the description
        // changes, so switching between empty and non-empty shows or hides the text.
        val isDescriptionVisible by remember(description) { mutableStateOf(description.isNotEmpty()) }
        // The 12 dp spacers above the title and below the description frame the operator text
        // apart from the section title and the package lines.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = deliveryOperatorInfo.title(),
            style = p3.brandPrimaryColor()
        )

        if (isDescriptionVisible) {
            Text(
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                text = description,
                style = p4.globalSecondaryColor()
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // This call resolves to the private composable below, not the PackageSpec constructor,
        // because the argument is a nullable PackageSpec and the constructor takes a Parcel.
        PackageSpec(packageSpec)
    }
}

@Composable
private fun PackageSpec(packageSpec: PackageSpec?) {
    // A null spec draws nothing, and each of the two texts is drawn only when its string is
    // non-null.
    packageSpec?.let { packages ->
        packages.maxDimensions()?.let { maxDimensions ->
            Text(
                text = maxDimensions,
                style = p3.brandPrimaryColor(),
            )
        }
        // The 8 dp gap depends on hasAllFields, not on whether the dimension and weight texts
        // around it were actually drawn.
        if (packages.hasAllFields) {
            Spacer(modifier = Modifier.height(8.dp))
        }
        packages.maxWeight()?.let { weight ->
            Text(
                text = weight,
                style = p3.brandPrimaryColor(),
            )
        }
    }
}

@Composable
@Preview(
    name = "Light Mode",
    showBackground = true
)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * This preview has no package spec, so only the operator title and its spacers show.
 */
private fun DeliveryMethodPreview() {
    OlxTheme {
        DeliveryMethod(
            deliveryOperatorInfo = DeliveryOperatorInfo.Unknown(title = "Test Operator"),
            packageSpec = null,
            readOnly = false,
            input = {}
        )
    }
}

@Composable
@Preview(
    name = "Light Mode",
    showBackground = true
)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * The random package spec makes the dimension and weight lines appear under the title.
 */
private fun DeliveryMethodPreviewWithDescription() {
    OlxTheme {
        DeliveryMethod(
            deliveryOperatorInfo = DeliveryOperatorInfo.Unknown(title = "Test Operator"),
            packageSpec = packageSpec(),
            readOnly = false,
            input = {}
        )
    }
}

@Composable
@Preview(
    name = "Light Mode",
    showBackground = true
)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * The operator info here is built with only a title, and a fresh random package spec is passed.
 */
private fun DeliveryMethodPreviewWithoutDescription() {
    OlxTheme {
        DeliveryMethod(
            deliveryOperatorInfo = DeliveryOperatorInfo.Unknown(title = "Test Operator"),
            packageSpec = packageSpec(),
            readOnly = false,
            input = {}
        )
    }
}

/**
 * Each of the four numbers comes from Random.nextInt(50), so it lies from 0 to 49. The preview
 * contents can change every time it renders.
 */
private fun packageSpec(): PackageSpec {
    return PackageSpec(
        Parcel(
            Dimensions(
                Random.nextInt(50),
                Random.nextInt(50),
                Random.nextInt(50)
            ),
            Random.nextInt(50)
        )
    )
}
