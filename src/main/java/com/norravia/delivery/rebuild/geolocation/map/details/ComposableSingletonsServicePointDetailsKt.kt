package com.norravia.delivery.rebuild.geolocation.map.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

// Close icon shown in the service point details header
internal val lambda1: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.olx_ic_close_small_thick),
        null,
        Modifier.padding(8.dp),
        tokens.icon.iconGlobalPrimary
    )
}

// Preview content for the loading state
internal val lambda2: @Composable () -> Unit = {
    ServicePointDetails(ServicePointDetailsState.Loading, {}, {}, {})
}

// Preview content for the failure state
internal val lambda3: @Composable () -> Unit = {
    ServicePointDetails(ServicePointDetailsState.Failure, {}, {}, {})
}
