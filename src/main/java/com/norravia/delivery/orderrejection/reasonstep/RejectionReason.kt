/*
 * A fixed reason whose composable title returns its stored title.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.compose.runtime.Composable

internal data class RejectionReason(val title: String) : Reason {
    @Composable
    override fun title() = title
}
