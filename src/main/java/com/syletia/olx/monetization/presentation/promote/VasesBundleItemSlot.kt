/*
 * Draws one bundle row of a lazy list, followed by a 16 dp gap, using values fixed at
 * construction. The list item must be a BundleItem, or the cast throws. Selection and info clicks,
 * with any bundle feature, go straight to the given callbacks. A non-null error message id only
 * marks the row as in error.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import java.util.Locale

internal class VasesBundleItemSlot(
    private val locale: Locale,
    private val listItem: ListItem,
    private val errorMessage: Int?,
    private val onSelectionChanged: (Vases.Product) -> Unit,
    private val onInfoClicked: (Vases.Product, Vases.Product.Bundle.Feature?) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        VasBundleItem(
            locale = locale,
            item = listItem as ListItem.BundleItem,
            isError = errorMessage != null,
            onSelectionChanged = onSelectionChanged,
            onInfoClicked = onInfoClicked
        )
        Spacer(modifier = Modifier.size(16.dp))
    }

}
