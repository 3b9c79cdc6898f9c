package com.syletia.jobs.ad.impl.jobad.domain.model

import androidx.compose.runtime.Composable

/**
 * The chat input slot of the job ad screen: shown while open, offered only where asking the
 * employer is available.
 */
data class JobAdChatDetails(
    val isChatInputOpen: Boolean,
    val isAskEmployerAvailable: Boolean = false,
    val chatInputComponent: @Composable () -> Unit,
)
