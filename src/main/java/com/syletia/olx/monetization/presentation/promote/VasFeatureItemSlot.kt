/*
 * Draws one single-VAS row of a lazy list, followed by a 16 dp gap, using values fixed at
 * construction. A non-null error message id only puts the row into its error look. Info clicks are
 * forwarded without a bundle feature. Price impressions are added to the shared tracked set before
 * being passed on.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import java.util.Locale

internal class VasFeatureItemSlot(
    private val locale: Locale, private val listItem: ListItem, private val errorMessage: Int?,
    private val onSelectionChanged: (Vases.Product) -> Unit,
    private val onInfoClicked: (Vases.Product, Vases.Product.Bundle.Feature?) -> Unit,
    private val trackedProducts: MutableSet<Vases.Product>,
    private val trackPriceImpression: (Vases.Product) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // The cast throws for any list item that is not a VasItem. Impressions are forwarded on
        // every call, even repeats, while the set holds each product once.
        VasFeatureItem(
            locale = locale,
            item = listItem as ListItem.VasItem,
            isError = errorMessage != null,
            onSelectionChanged = onSelectionChanged,
            // Info click on a single VAS carries no bundle feature
            onInfoClicked = remember(onInfoClicked) {
                { product: Vases.Product ->
                    onInfoClicked(
                        product,
                        null
                    )
                }
            },
            trackPriceImpression = { item ->
                if (!trackedProducts.contains(item))
                    trackedProducts.add(item)
                trackPriceImpression(item)
            }
        )
        // Keeps a 16 dp gap after each row.
        Spacer(modifier = Modifier.size(16.dp))
    }

}
