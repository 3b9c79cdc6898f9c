/*
 * Holds optional string resource ids for a money transfer method's title and description, and
 * resolves each one to text during composition, giving null when its id is absent.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class MoneyTransferMethodTranslations(@param:StringRes val titleRes: Int?,
                                           @param:StringRes val descriptionRes: Int?) {

    @Composable
    fun title(): String? = titleRes?.let { stringResource(it) }

    @Composable
    fun description(): String? = descriptionRes?.let { stringResource(it) }

}
