/*
 * Describes a rejection step's four texts as string resource ids. Each composable getter resolves
 * its id with stringResource, so implementers supply only ids and callers read ready text during
 * composition.
 */
package com.norravia.delivery.orderrejection.initialstep

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource

@Stable
interface InitialRejectionStepSectionInfo {
    /**
     * Each id must name an existing string resource, or stringResource fails when the text is
     * read.
     */
    @get:StringRes val title: Int
    @get:StringRes val description: Int
    @get:StringRes val cancelButtonLabel: Int
    @get:StringRes val rejectButtonLabel: Int

    @Composable
    fun title(): String = stringResource(title)

    @Composable
    fun description(): String = stringResource(description)

    @Composable
    fun cancelButtonLabel(): String = stringResource(cancelButtonLabel)

    @Composable
    fun rejectButtonLabel(): String = stringResource(rejectButtonLabel)

}
