package com.norravia.design.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.olxColors
import com.norravia.design.core.compose.tokens

/**
 * Shared by both button branches so tests find the retry button whatever the style.
 */
internal const val OLX_ERROR_RETRY_TEST_TAG = "OlxErrorRetry"
internal const val OLX_ERROR_TEST_TAG = "OlxError"

/**
 * OLX Error Design system component
 *
 * Defines an error screen with an image, a title, an optional description and a retry button.
 *
 * Below is an example for an error with an image error icon
 * ```
 *  OlxError(
 *      imageResource = R.drawable.error_icon,
 *      title = "Title text",
 *      description = "Description",
 *      buttonText = "Button",
 *      onButtonClick = {},
 *  )
 * ```
 *
 * @param imageResource the image to be displayed on the top
 * @param title the title text to be displayed
 * @param description the subtitle text to be displayed
 * @param buttonText the text to be displayed in the button
 * @param onButtonClick the lambda for handling button click
 * @param backgroundColor the background color
 * @param style for button style
 */
@Composable
public fun OlxError(
    modifier: Modifier = Modifier.fillMaxSize(),
    style: ButtonStyle = ButtonStyle.PRIMARY,
    @DrawableRes imageResource: Int,
    title: String,
    description: String?,
    buttonText: String,
    onButtonClick: () -> Unit,
    backgroundColor: Color = tokens.confirmation.backgroundBrandConfirmationScreenWarning
) {
    val olxColors = LocalOlxColors.current
    // In dark theme the title is always white. Otherwise it takes the content color supplied by
    // the Surface.
    val titleColor = if (olxColors.isDark) Color.White else LocalContentColor.current
    // Padding comes before the Surface paints, so the outer 16dp stays uncolored. With the
    // Column's own 16dp, content sits 32dp inside the given bounds.
    Surface(
        modifier = modifier
            .padding(16.dp)
            .testTag(OLX_ERROR_TEST_TAG),
        color = backgroundColor
    ) {
        // Center arrangement only centers the content when the caller's modifier gives the Surface
        // height, as the default fillMaxSize does.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Marked decorative with a null description, since the title carries the message for
            // accessibility.
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(color = titleColor),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A null description drops both the text and its spacer. The gap from title to button
            // is then 16dp, not 16dp + text + 16dp.
            description?.let {
                Text(
                    text = description,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.olxColors.olxGrey5),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Only PRIMARY and TERTIARY render a button. Any other style shows no button and no
            // retry tag.
            when (style) {
                ButtonStyle.PRIMARY -> OlxPrimaryButton(
                    modifier = Modifier.testTag(
                        OLX_ERROR_RETRY_TEST_TAG
                    ),
                    onClick = onButtonClick, text = buttonText
                )

                ButtonStyle.TERTIARY -> OlxTertiaryButton(
                    modifier = Modifier.testTag(
                        OLX_ERROR_RETRY_TEST_TAG
                    ),
                    onClick = onButtonClick, text = buttonText
                )
                else -> {}
            }
        }
    }
}

/**
 * Renders the component in both themes to check the dark-theme title color against the background.
 */
@Preview
@Composable
internal fun OlxErrorPreviewDark() {
    OlxTheme(darkTheme = true) {
        OlxError(
            imageResource = R.drawable.img_error,
            title = "Title",
            description = "Description",
            buttonText = "Button",
            onButtonClick = {}
        )
    }
}

@Preview
@Composable
internal fun OlxErrorPreviewLight() {
    OlxTheme(darkTheme = false) {
        OlxError(
            imageResource = R.drawable.img_error,
            title = "Title",
            description = "Description",
            buttonText = "Button",
            onButtonClick = {}
        )
    }
}
