package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

/** The sheet's data as it stands. */
fun MutableState<OptInData>.readOptInSheetData(): OptInData = value

/** Shows [optInSheetData] on the sheet. */
fun MutableState<OptInData>.writeOptInSheetData(optInSheetData: OptInData) {
    value = optInSheetData
}
