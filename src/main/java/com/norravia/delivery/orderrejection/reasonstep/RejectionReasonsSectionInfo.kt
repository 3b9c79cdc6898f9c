/*
 * Holds the reason step's texts as string resource ids and resolves each one to a string inside a
 * composition.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource

@Stable
interface RejectionReasonsSectionInfo {

    /**
     * Each id is looked up with stringResource by the matching composable function below, so the
     * text is only available from composable code.
     */
    val title: Int

    val subtitle: Int

    val skipButton: Int

    val submitButton: Int

    @Composable
    fun title() = stringResource(id = title)

    @Composable
    fun subtitle() = stringResource(id = subtitle)

    @Composable
    fun skipButton() = stringResource(id = skipButton)

    @Composable
    fun submitButton() = stringResource(id = submitButton)
}
