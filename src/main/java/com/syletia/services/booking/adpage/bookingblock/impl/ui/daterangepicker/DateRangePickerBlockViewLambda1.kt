/*
 * Holds a reusable composable lambda that draws the design system's navigation close icon, tinted
 * with the brand primary icon token and described by the back-icon string in upper case.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.ui.daterangepicker

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.close
import com.norravia.design.core.compose.tokens
import com.syletia.services.impl.R

internal val closeIcon: @Composable () -> Unit = {
  Icon(
    imageVector = OlxIcons.Navigation.close,
    contentDescription = stringResource(R.string.content_description_back_icon).uppercase(),
    tint = tokens.icon.iconBrandPrimary,
  )
}
