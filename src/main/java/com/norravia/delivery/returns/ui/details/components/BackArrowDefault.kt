package com.norravia.delivery.returns.ui.details.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.returns.R

/**
 * The details toolbar's back arrow; decorative, the surrounding button carries the click.
 */
@Composable
fun BackArrowDefault() {
    Icon(painter = painterResource(R.drawable.ic_back_shape), contentDescription = null)
}
