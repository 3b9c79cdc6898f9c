/*
 * Builds the body of a rewards explanation sheet as a centered column: an image, then the
 * variant's own title and description, then a tertiary button that calls onClose. The variant
 * passed in supplies the drawable and all the text, so this layout holds no state and only fixes
 * the order and the spacing.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTertiaryButton
import com.norravia.ui.R

@Composable
fun WhyIsThatLayout(
    variant: WhyIsThatVariant,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same 24dp gap sits above and below the image.
        Spacer(modifier = Modifier.height(24.dp))
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(variant.imageId),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The variant's Texts are emitted straight into this Column, so they pick up its centered
        // horizontal alignment.
        variant.Composable()
        OlxTertiaryButton(
            modifier = Modifier.padding(24.dp),
            text = stringResource(R.string.loyalty_checkout_rewards_sheet_action),
            onClick = onClose
        )
    }
}
