package com.norravia.sellerreputation.ui.placed

import android.os.Bundle
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint

/** The ratings the user gave (My OLX's placed ratings item, Actions.placedRatingsListOpen). */
@AndroidEntryPoint
class PlacedRatingsListActivity : Hilt_PlacedRatingsListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withOlxTheme {
            PlacedRatingsListScreen(onFinish = { finish() })
        }
    }
}
