/*
 * Lays out a vertical phone verification sheet: an optional centered image, a bold title,
 * caller-supplied body content, then the submit and close buttons.
 * PhoneVerificationScreenBlueprint builds the outer column and passes the button text and both
 * callbacks to the private CTAButtons, which draws the buttons under the body. The column's
 * measured size goes to onSizeChanged whenever it changes, so a caller can react to the content
 * height.
 */
package com.norravia.phoneverification.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Suppress("LongParameterList")
@Composable
internal fun PhoneVerificationScreenBlueprint(
    @DrawableRes imageId: Int? = R.drawable.ic_agree_delivery,
    @StringRes title: Int = R.string.about_app,
    @StringRes submitText: Int = R.string.delivery_submit,
    onSizeChanged: (IntSize) -> Unit,
    close: () -> Unit,
    submit: () -> Unit,
    body: @Composable ColumnScope.() -> Unit
) {

    // Padding comes before fillMaxWidth and onSizeChanged, so the reported size leaves out the
    // horizontal padding; on a 360dp-wide parent the callback sees 312dp of width, given in
    // pixels.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .onSizeChanged(onSizeChanged),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If imageId is null, both the 96dp image and its 24dp gap are dropped, so the title sits
        // at the top.
        imageId?.let {
            Image(
                painter = painterResource(id = imageId),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.size(24.dp))
        }
        Text(
            text = stringResource(id = title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = H4.bold()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The body runs with ColumnScope as its receiver, so it can call align the way the image
        // and title do.
        body()
        CTAButtons(
            submitText = submitText,
            close = close,
            submit = submit)
    }
}

@Composable
private fun CTAButtons(
    @StringRes submitText: Int,
    close: () -> Unit,
    submit: () -> Unit
) {
    // The buttons get 24dp above and below them, and spacedBy puts another 24dp between them.
    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(id = submitText),
            onClick = submit
        )
        // The close label is fixed, while the caller chooses the submit label.
        OlxTertiaryButton(
            text = stringResource(id = R.string.close),
            onClick = close
        )
    }
}
