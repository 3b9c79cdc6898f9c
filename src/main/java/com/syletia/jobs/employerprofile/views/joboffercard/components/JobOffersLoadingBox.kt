package com.syletia.jobs.employerprofile.views.joboffercard.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syletia.jobs.design.LoadingScreen

/**
 * The offers row's place while the offers load.
 */
@Composable
fun JobOffersLoadingBox() {
    LoadingScreen(modifier = Modifier.height(160.dp))
}
