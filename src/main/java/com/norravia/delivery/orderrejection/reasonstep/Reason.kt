/*
 * Sealed set of rejection reasons; each one renders its own title inside composition.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.compose.runtime.Composable

sealed interface Reason {
    @Composable
    fun title(): String
}
