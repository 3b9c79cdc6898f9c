/*
 * Holds string resource ids for a service point section and resolves them to text during
 * composition.
 */
package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The title id goes only to SectionInfo, and the other four ids each get a resolver function here.
 */
data class ServicePointInfo(
    @StringRes private val title: Int, // TODO do we need it both in SectionInfo and here?
    @StringRes private val chooseServicePoint: Int,
    @StringRes private val changeServicePoint: Int,
    @StringRes private val emptyError: Int,
    @StringRes private val openingHour: Int,
) : SectionInfo(title) {
    /**
     * Callable only from composable code, because stringResource needs composition.
     */
    @Composable
    fun changeServicePoint() = stringResource(changeServicePoint)

    @Composable
    fun chooseServicePoint() = stringResource(chooseServicePoint)

    @Composable
    fun emptyError() = stringResource(emptyError)

    @Composable
    fun openingHour() = stringResource(openingHour)
}
