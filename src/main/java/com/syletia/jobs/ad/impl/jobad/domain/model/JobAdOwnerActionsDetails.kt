package com.syletia.jobs.ad.impl.jobad.domain.model

import androidx.compose.runtime.Composable

/**
 * The owner's actions bar: shown when the screen was opened with it and the ad is the user's own.
 */
data class JobAdOwnerActionsDetails(
    val isOwnerActionBar: Boolean,
    val isOwnAd: Boolean,
    val ownerActionComponent: @Composable () -> Unit,
)
