/*
 * Holds two shared composable lambdas: one shows the returns loading screen, the other a back icon
 * from drawable resources with no content description.
 */
package com.norravia.delivery.returns

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.returns.ui.ReturnsLoadingScreen

val lambda1: @Composable () -> Unit = {
    ReturnsLoadingScreen()
}

val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_shape),
        contentDescription = null
    )
}
