/*
 * Shows the chosen delivery method as a summary section in checkout, or nothing when there is no
 * name. The public entry point checks the name, then hands off to a private composable that shows
 * the name under a titled section. The section's edit action reports DeliverySummary.Edit through
 * the input callback. Light and dark previews render it with a fixed name.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.R

@Composable
private fun DeliveryMethod(deliveryMethodName: String, input: (SectionInput) -> Unit) {

    // Remembered so that the same edit lambda instance is passed to SummarySectionLayout on each
    // recomposition.
    val onDeliveryMethodEditClick = remember {
        {
            input.invoke(DeliverySummary.Edit)
        }
    }

    SummarySectionLayout(
        title = stringResource(id = R.string.dlv_checkout_delivery_method_title),
        onClickEdit = onDeliveryMethodEditClick,
        section = {
            Text(
                text = deliveryMethodName,
                modifier = Modifier.baseSummaryLine(),
                style = P3.brandPrimaryColor(),
            )
        }
    )

}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DeliveryMethodPreview() {
    OlxTheme {
        // The empty input callback means the edit action does nothing in the preview.
        DeliveryMethod(deliveryMethodName = "My Method") {}
    }
}

@Composable
fun DeliveryMethodSectionLayout(deliveryMethodName: String?, input: (SectionInput) -> Unit) {
    // A null or empty name emits no UI at all, so the whole section, title included, is absent.
    if (deliveryMethodName.isNullOrEmpty()) return
    DeliveryMethod(deliveryMethodName, input)
}
