/*
 * Keeps a title and an optional subtitle as string resource ids and turns them into text only
 * during composition.
 */
package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class SectionInfo(@StringRes private val title: Int, @StringRes private val subtitle: Int? = null) {
    @Composable
    fun title(): String = stringResource(title)

    /**
     * Returns null when no subtitle id was given.
     */
    @Composable
    fun subtitle(): String? = subtitle?.let { stringResource(it) }
}
