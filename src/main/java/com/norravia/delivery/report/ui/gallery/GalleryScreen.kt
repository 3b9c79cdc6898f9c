/*
 * Shows a full-screen photo gallery: a toolbar with a back action, a horizontal pager of zoomable
 * images opening at a given index, and a "current / total" counter below. While the screen is in
 * composition it paints the status bar in the brand color, and it restores the global background
 * color when the screen leaves. One remembered flag is shared by the pager and every page's image:
 * the pager reads it to allow or block swiping, and the image receives the same state object. Test
 * tags expose the current page, the photo count and the current photo's string.
 */
package com.norravia.delivery.report.ui.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.request.ImageRequest
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.findWindow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p5

/**
 * Expects a non-empty photos list and a position inside it, because the current photo is read by
 * index on every composition.
 */
@Suppress("LongMethod")
@Composable
fun GalleryScreen(
    photos: List<String>,
    position: Int,
    imageLoader: ImageLoader? = null,
    onClickBack: () -> Unit
) {
    OlxTheme(false) {
        val backgroundColor = tokens.icon.iconBrandPrimary
        val backgroundColorOnDispose = tokens.global.backgroundGlobalPrimary
        val view = LocalView.current
        val context = view.context
        val window = context.findWindow()

        // The Unit key makes this run once when the screen enters composition. onDispose runs when
        // it leaves. If no window is found, both color writes are skipped.
        DisposableEffect(Unit) {
            window?.statusBarColor = backgroundColor.toArgb()

            onDispose {
                window?.statusBarColor = backgroundColorOnDispose.toArgb()
            }
        }

        Scaffold(
            topBar = {
                Toolbar(onClickBack)
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The page count is a lambda, so it reads the current photos size. With three
                    // photos and position 1, the pager opens on the second photo and the counter
                    // shows 2 over 3.
                    val pagerState = rememberPagerState(
                        initialPage = position,
                        pageCount = { photos.size }
                    )

                    // This is remembered so the flag keeps its value across recompositions. The
                    // pager and each page's image share this single instance, so a change made
                    // through the image takes effect on pager swiping.
                    val scrollEnabled = remember { mutableStateOf(true) }

                    // This is recomputed whenever currentPage changes. For example, the photo
                    // string "2" yields the tag GALLERY_SCREEN_PAGER_CURRENT_ITEM_2.
                    val pagerCurrentItem: String = PAGER_CURRENT_ITEM.format(
                        photos[pagerState.currentPage]
                    )

                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .testTag(pagerCurrentItem)
                            .weight(1f)
                            .fillMaxWidth(),
                        userScrollEnabled = scrollEnabled.value
                    ) { index ->
                        val imageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(photos[index])
                            .build()
                        // With no loader passed in, a new ImageLoader is built each time a page
                        // composes.
                        val loader = imageLoader ?: ImageLoader.Builder(LocalContext.current).build()

                        // The empty error slot shows nothing when loading fails. Only the loading
                        // state gets a visible indicator.
                        ZoomableAsyncImage(
                            modifier = Modifier
                                .fillMaxSize(),
                            model = imageRequest,
                            contentDescription = null,
                            error = {},
                            loading = {
                                LoadingIndicator()
                            },
                            imageLoader = loader,
                            scrollEnabled = scrollEnabled
                        )
                    }
                    // The pager takes weight(1f), so the counter keeps its natural height at the
                    // bottom of the column.
                    PageCounter(pagerState = pagerState, photos = photos)
                }
            }
        )
    }
}

@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        OlxProgressIndicator(
            color = tokens.icon.iconGlobalInverse
        )
    }
}

@Composable
private fun PageCounter(pagerState: PagerState, photos: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // currentPage is zero-based, so one is added for display.
        Text(
            text = (pagerState.currentPage + 1).toString(),
            modifier = Modifier.testTag(CURRENT_PAGE),
            style = p5,
            color = tokens.icon.iconGlobalInverse
        )
        Spacer(modifier = Modifier.width(4.dp))
        // A 36 by 1 dp line in the inverse icon color separates the two numbers.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(1.dp)
                .background(tokens.icon.iconGlobalInverse)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = photos.size.toString(),
            modifier = Modifier.testTag(NUMBER_OF_PHOTOS),
            style = p5,
            color = tokens.icon.iconGlobalInverse
        )
    }
}

@Preview
@Composable
private fun PreviewGalleryScreen() {
    // The preview passes no image loader, so every page uses the fallback loader built inside the
    // pager.
    GalleryScreen(
        photos = listOf("1", "2", "3"),
        position = 1
    ) {
    }
}

@Composable
private fun Toolbar(
    onClickBack: () -> Unit
) {
    // Uses the same brand color as the status bar and the page background, so the top area reads
    // as one color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.icon.iconBrandPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(
            onClick = onClickBack,
            content = {
            }
        )
    }
}

/**
 * Test tag on the current page number text.
 */
const val CURRENT_PAGE = "GALLERY_SCREEN_CURRENT_PAGE"
const val NUMBER_OF_PHOTOS = "GALLERY_SCREEN_NUMBER_OF_PHOTOS"
/**
 * Format pattern whose %s is replaced by the current photo string, giving each page a distinct
 * tag.
 */
const val PAGER_CURRENT_ITEM = "GALLERY_SCREEN_PAGER_CURRENT_ITEM_%s"
