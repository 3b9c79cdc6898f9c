/*
 * Toggles the expanded band in the opt-in sheet. Clicking the band that is already expanded
 * collapses it to null. Clicking any other band expands that one. copy keeps every other OptInData
 * field as it is.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

internal class BandClickHandler(private val optInSheetData: MutableState<OptInData>): Function1<String, Unit> {

    override fun invoke(newBandClicked: String) {
        val currentBandClicked = optInSheetData.readOptInSheetData().expandedBand
        optInSheetData.writeOptInSheetData(
            optInSheetData = optInSheetData.readOptInSheetData()
                .copy(
                    expandedBand = if (currentBandClicked == newBandClicked) null else newBandClicked,
                )
        )
    }
}
