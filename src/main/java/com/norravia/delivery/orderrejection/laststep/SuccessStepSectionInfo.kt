/*
 * Describes the success step's texts as string resource IDs, with default helpers that turn each
 * ID into a localized string.
 */
package com.norravia.delivery.orderrejection.laststep

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource

@Stable
interface SuccessStepSectionInfo {
    @get:StringRes
    val title: Int

    @get:StringRes
    val closeButtonLabel: Int

    /**
     * This must run inside composition, because stringResource reads the current resources.
     */
    @Composable
    fun title(): String = stringResource(title)

    @Composable
    fun closeButtonLabel(): String = stringResource(closeButtonLabel)

}
