/*
 * Provides small category-list building blocks: a 1dp full-width divider drawn in a design-system
 * grey, and an XML placeholder layout shown through view interop.
 */
package pl.norravia.homefeed.ui.mediator.compose

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norravia.design.core.compose.LocalOlxColors
import pl.norravia.cee.R

@Composable
fun CategoryDivider(modifier: Modifier = Modifier) {
    // Padding comes before background, so the grey fills only the inset area and leaves 16dp
    // uncoloured at each side.
    Box(modifier = modifier
        .height(1.dp)
        .fillMaxWidth(1f)
        .padding(horizontal = 16.dp)
        .background(LocalOlxColors.current.olxGrey3Opaque)
    )
}

@Composable
fun CategoryPlaceholder() {
    // The layout is inflated with a null parent, so the layout_ attributes on its root are
    // ignored.
    AndroidView(factory = {
        LayoutInflater.from(it)
            .inflate(R.layout.olx_homefeed_category_placeholder, null)
    })
}
