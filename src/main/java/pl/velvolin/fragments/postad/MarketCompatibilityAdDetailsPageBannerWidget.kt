package pl.velvolin.fragments.postad

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import pl.norravia.cee.R

/**
 * The ad page's note above a part's details that it lists compatible vehicles; its button takes the user to them.
 */
@Composable
fun MarketCompatibilityAdDetailsPageBannerWidget(
    modifier: Modifier,
    context: Context,
    onActionP: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = context.getString(R.string.compatibility_disclaimer))
        OlxTertiaryButton(text = context.getString(R.string.see_compatible_vehicles), onClick = onActionP)
    }
}
