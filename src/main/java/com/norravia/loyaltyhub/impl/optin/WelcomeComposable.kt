/*
 * Renders the loyalty opt-in welcome screen in Compose from two observed states, a variant and a
 * metadata record, plus a locale used for plural texts. WelcomeComposable draws nothing until both
 * states hold values. It then picks the second and third description texts from the variant and
 * from the joining and item-price points. It lays out a scrollable screen with a close tap area, a
 * layered celebration image, a header, three descriptions and a confirm button. Both the tap area
 * and the button call the same onCloseConfirmClick callback, and WelcomePreview feeds fixed states
 * into it for dark and light previews.
 */
package com.norravia.loyaltyhub.impl.optin

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R
import java.util.Locale

/**
 * The preview calls mutableStateOf directly without remember, which is what the lint suppression
 * covers; nothing writes to these states, so their values stay fixed.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(
    showBackground = true,
    group = "Dark Mode",
    heightDp = 768,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    showBackground = true,
    group = "Light Mode",
    heightDp = 768
)
@Composable
fun WelcomePreview() {
    // All-zero metadata makes showFreeTokens false, so the preview shows the default second
    // description and, with variant D, the variant-D third description.
    OlxTheme {
        WelcomeComposable(
            onCloseConfirmClick = { },
            variant = mutableStateOf(value = OptInStatus.Variant(id = VariantIdValue.D)),
            metadata = mutableStateOf(
                value = OptInStatus.Metadata(
                    affordableItemPrice = 0,
                    pointsForReferral = 0,
                    pointsForJoining = 0
                )
            ),
            locale = Locale.ENGLISH
        )
    }
}

/**
 * Both states are read during composition, so a change to either schedules recomposition; while
 * either value is null the function emits nothing at all.
 */
@Composable
internal fun WelcomeComposable(
    onCloseConfirmClick: () -> Unit,
    variant: State<OptInStatus.Variant?>,
    metadata: State<OptInStatus.Metadata?>,
    locale: Locale
) {
    val safeVariant = variant.value
    val safeMetadata = metadata.value

    if (null != safeVariant && null != safeMetadata) {
        // Unlike the plurals, every stringResource call here reads the composition's current
        // resources rather than localizedResources.
        val localizedResources = getLocalizedResources(locale = locale)

        // Plurals are resolved through the resources of the given locale.
        val showFreeTokens =
            safeMetadata.pointsForJoining > 0 && safeMetadata.affordableItemPrice > 0
        // These defaults stand when showFreeTokens is false: the second description, with one
        // phrase bolded.
        val welcomeDescTwoId = stringResource(id = R.string.loyalty_hub_welcome_desc_two)
        val welcomeDescTwoBoldId = stringResource(id = R.string.loyalty_hub_welcome_desc_two_bold)

        var welcomeDescTwo = bold(
            text = welcomeDescTwoId,
            boldPhrase = listOf(welcomeDescTwoBoldId)
        )
        // Variant D gets a formatted string that takes the integer argument passed here, and other
        // variants get the plain string; the free-token branch below overrides either choice.
        var welcomeDescThree = if (safeVariant.id == VariantIdValue.D) {
            stringResource(
                id = R.string.loyalty_hub_welcome_desc_three_d,
                30
            )
        } else {
            stringResource(id = R.string.loyalty_hub_welcome_desc_three)
        }

        // Both the joining points and the item price must be positive. For example,
        // pointsForJoining 25 and affordableItemPrice 100 leave a remainder of 75, so the text is
        // the first plural for 25 followed by the second plural for 75. With a price of 25 the
        // remainder is 0 and only the first plural is shown. A negative remainder, where the
        // joining points exceed the price, also shows only the first part.
        if (showFreeTokens) {
            val totalTokenPriceMinusJoining =
                safeMetadata.affordableItemPrice - safeMetadata.pointsForJoining

            // pointsForJoining is passed both as the plural selector and as the format argument,
            // so the count appears in the text and also picks its grammatical form.
            val firstPart = localizedResources.getQuantityString(
                R.plurals.loyalty_hub_welcome_desc_two_first_free_tokens,
                safeMetadata.pointsForJoining,
                safeMetadata.pointsForJoining
            )

            // The bolded phrase is a separate plural resolved from pointsForJoining alone, so it
            // is the same whether or not the second part is appended.
            welcomeDescTwo = bold(
                text = if (totalTokenPriceMinusJoining > 0) {
                    // The two parts are joined with a space.
                    val secondPart = localizedResources.getQuantityString(
                        R.plurals.loyalty_hub_welcome_desc_two_second_free_tokens,
                        totalTokenPriceMinusJoining,
                        totalTokenPriceMinusJoining
                    )
                    "$firstPart $secondPart"
                } else {
                    firstPart
                },
                boldPhrase = listOf(
                    localizedResources.getQuantityString(
                        R.plurals.loyalty_hub_welcome_desc_two_first_free_tokens_bold,
                        safeMetadata.pointsForJoining,
                        safeMetadata.pointsForJoining
                    )
                )
            )

            // In the free-token case the third description no longer depends on the variant.
            welcomeDescThree =
                stringResource(id = R.string.loyalty_hub_welcome_desc_three_free_tokens)
        }

        // Surface stacks its children, so the tap-area column and the content column below
        // overlap, each starting from the top start corner; the whole screen scrolls vertically.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            color = getTokens().fields.backgroundBrandFieldsInverse,
        ) {
            // This column holds only an empty 40dp circular clickable box inset by 8dp, which
            // gives the close action its hit area. The close icon drawn in the next column has no
            // click handler of its own.
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Empty tap area that closes the screen
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onCloseConfirmClick),
                    contentAlignment = Alignment.Center
                ) {
                }
            }
            // The close icon sits at 16dp of column padding plus 4dp of its own, which places it
            // inside the 8dp to 48dp span covered by the tap area.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Close icon
                Image(
                    painter = painterResource(id = R.drawable.olx_ic_close_thick),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                )

                Spacer(modifier = Modifier.weight(1f))

                // Celebrations image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    contentAlignment = Alignment.Center
                ) {
                    // The box takes the intrinsic minimum height of its images. The confetti is
                    // stretched to the box with FillBounds, and the celebrations image, drawn
                    // after it, sits on top and is scaled down only if it is larger than the box.
                    Image(
                        painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.confetti_big),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .border(
                                width = 1.dp,
                                color = getTokens().fields.backgroundBrandFieldsActive,
                                shape = RectangleShape
                            ),
                        contentScale = ContentScale.FillBounds
                    )

                    Image(
                        painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.celebrations),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .border(
                                width = 1.dp,
                                color = getTokens().fields.backgroundBrandFieldsActive,
                                shape = RectangleShape
                            ),
                        contentScale = ContentScale.Inside
                    )
                }

                Spacer(modifier = Modifier.height(48.dp))

                // Header
                Text(
                    text = stringResource(id = R.string.loyalty_hub_welcome_header),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = h4.bold().copy(
                        color = getTokens().text.textGlobalPrimary
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Welcome desc one
                Text(
                    text = stringResource(id = R.string.loyalty_hub_welcome_desc_one),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = p3.copy(
                        color = getTokens().text.textBrandPrimary
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Welcome desc two
                Text(
                    text = welcomeDescTwo,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = p3.copy(
                        color = getTokens().text.textBrandPrimary
                    )
                )

                // The third description shown here is the variant-based text, or the free-token
                // text when showFreeTokens is true.
                Spacer(modifier = Modifier.height(16.dp))

                // Welcome desc three
                Text(
                    text = welcomeDescThree,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = p3.copy(
                        color = getTokens().text.textBrandPrimary
                    )
                )

                Spacer(modifier = Modifier.weight(1f))

                // Primary button
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) makes the button take the full width of the row, and tapping it
                    // calls the same close callback as the top-left tap area.
                    OlxPrimaryButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        text = stringResource(id = R.string.loyalty_hub_welcome_got_it),
                        onClick = onCloseConfirmClick
                    )
                }
            }
        }
    }
}
