/*
 * Creates the Compose state holder for the sheet data, starting from a default OptInData. Readers
 * recompose whenever its value is replaced.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

internal object ManageDeliveryOptInSheetDataInitializer : Function0<MutableState<OptInData>> {

    override fun invoke(): MutableState<OptInData> {
        return mutableStateOf(value = OptInData())
    }
}
