/*
 * Renders, with Jetpack Compose, the return-method section of a returns confirmation screen: a
 * heading, a description taken from state, a bordered card for the chosen delivery method and,
 * when a parcel is present, its dimensions and weight. ReturnMethodSection reads everything from
 * one ReturnMethodSectionState and hands the same state to DeliveryMethod, which draws the card.
 * Nullable fields in that state decide which optional parts are shown. Two previews render the
 * section with and without a delivery method description.
 */
package com.norravia.delivery.returns.ui.confirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norravia.delivery.returns.domain.model.Millimeter
import com.norravia.delivery.returns.domain.model.DeliveryProductSelectionParcel
import com.norravia.delivery.returns.domain.model.Dimensions
import com.norravia.delivery.returns.domain.model.Grams
import com.norravia.delivery.returns.ui.components.PackageDimensions
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Stacks its children in a full-width column padded by 16 dp. The parcel block and its 24 dp
 * spacer appear only when deliveryProductSelectionParcel is non-null, so the column ends with no
 * extra gap when there is no parcel.
 */
@Composable
fun ReturnMethodSection(state: ReturnMethodSectionState) {
  Column(
    modifier =
      Modifier.fillMaxWidth()
        .background(tokens.global.backgroundGlobalPrimary)
        .padding(16.dp)
  ) {
    Text(
      text = stringResource(R.string.returns_overview_details_return_method_title),
      textAlign = TextAlign.Start,
      style = bold(h4),
      color = tokens.text.textBrandPrimary,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      text = stringResource(state.descriptionResId),
      textAlign = TextAlign.Start,
      style = p4,
      color = tokens.text.textGlobalSecondary
    )
    Spacer(modifier = Modifier.height(24.dp))
    DeliveryMethod(state)
    // Dimensions and weight are each nullable. Each is converted by its extension function only
    // when present; a missing one reaches PackageDimensions as null.
    state.deliveryProductSelectionParcel?.let {
      Spacer(modifier = Modifier.height(24.dp))
      PackageDimensions(
        null,
        dimensions = it.dimensions?.toStringInCentimeters(),
        weight = it.weight?.toStringInKilograms(),
      )
    }
  }
}

/**
 * Light and dark preview with a 230 by 130 by 520 mm parcel of 2200 g and a delivery method
 * description set, so every optional part is drawn.
 */
@Composable
@PreviewLightDark
private fun PreviewReturnMethodSection() =
  OlxTheme {
    ReturnMethodSection(
      state =
        ReturnMethodSectionState(
          descriptionResId = R.string.return_confirmation_return_method_description,
          deliveryMethodTitle = "Sample Courier",
          deliveryMethodDescriptionResId = R.string.return_confirmation_return_method_description,
          deliveryMethodLogoUrl = "url1",
          deliveryProductSelectionParcel =
            DeliveryProductSelectionParcel(
              dimensions =
                Dimensions(
                  length = Millimeter(230),
                  width = Millimeter(130),
                  height = Millimeter(520),
                ),
              weight = Grams(2200),
            ),
        )
    )
  }

/**
 * Uses the same parcel as the preview above, but deliveryMethodDescriptionResId is null, so the
 * card shows only the row with the radio button, title and logo.
 */
@Composable
@Preview
private fun PreviewWithoutDescription() =
  OlxTheme {
    ReturnMethodSection(
      state =
        ReturnMethodSectionState(
          descriptionResId = R.string.return_confirmation_return_method_description,
          deliveryMethodTitle = "Sample Courier",
          deliveryMethodDescriptionResId = null,
          deliveryMethodLogoUrl = "url1",
          deliveryProductSelectionParcel =
            DeliveryProductSelectionParcel(
              dimensions =
                Dimensions(
                  length = Millimeter(230),
                  width = Millimeter(130),
                  height = Millimeter(520),
                ),
              weight = Grams(2200),
            ),
        )
    )
  }

/**
 * Draws the delivery method as a card with 4 dp rounded corners and a 1 dp highlight border.
 */
@Composable
private fun DeliveryMethod(state: ReturnMethodSectionState) {
  val sectionShape: Shape = RoundedCornerShape(4.dp)
  val sectionBorderStroke =
    BorderStroke(
      width = 1.dp,
      color = tokens.border.bordersGlobalHighlight
    )
  Card(
    modifier =
      Modifier.background(tokens.global.backgroundGlobalPrimary)
        .fillMaxWidth(),
    shape = sectionShape,
    border = sectionBorderStroke,
  ) {
    // spacedBy(4.dp) adds a gap only between children that exist. Without a description there is a
    // single row and no gap.
    Column(
      modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // selected is fixed to true, so the card marks this one method as chosen rather than
        // offering a choice.
        OlxRadioButton(modifier = Modifier.size(24.dp), selected = true)
        // Weight 1f lets the title take the width left over in the row. align(CenterVertically)
        // overrides the Row's Top alignment for the title and the logo.
        Text(
          modifier =
            Modifier.weight(1f).padding(horizontal = 16.dp).align(Alignment.CenterVertically),
          text = state.deliveryMethodTitle,
          textAlign = TextAlign.Start,
          style = bold(p2),
        )
        // With contentDescription null, the logo is treated as decorative. Coil loads the URL
        // asynchronously.
        AsyncImage(
          modifier = Modifier.weight(0.2f).size(24.dp, 24.dp).align(Alignment.CenterVertically),
          model = state.deliveryMethodLogoUrl,
          contentDescription = null
        )
      }

      // The 40 dp inset equals the 24 dp radio plus the title's 16 dp start padding, so the
      // description lines up under the title text.
      state.deliveryMethodDescriptionResId?.let {
        Text(
          modifier = Modifier.padding(horizontal = 40.dp),
          text = stringResource(it),
          style = p4,
          color = tokens.text.textGlobalSecondary,
        )
      }
    }
  }
}
