package com.syletia.olx.monetization.presentation.variants.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.syletia.olx.monetization.data.model.Description
import java.util.Locale

/** The categories a package applies to, one tag each (in the screen's [locale]); a tap on the area opens them all. */
@Composable
internal fun CategoriesTags(locale: Locale, descriptions: List<Description>, onCategoriesAreaClicked: () -> Unit) {
    FlowRow(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onCategoriesAreaClicked),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        descriptions.forEach { Text(text = it.description.uppercase(locale), color = tokens.text.textGlobalSecondary) }
    }
}
