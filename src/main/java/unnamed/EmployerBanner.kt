/*
 * Shows the image at bannerUrl across the full width, loaded asynchronously by Coil.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun EmployerBanner(
    modifier: Modifier = Modifier,
    bannerUrl: String,
) {
    val context = LocalContext.current

    // FillWidth scales the image to the width so its height follows its aspect ratio; a null
    // description marks it as decorative for accessibility.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(bannerUrl)
            .build(),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}
