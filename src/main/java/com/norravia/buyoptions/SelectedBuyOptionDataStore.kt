package com.norravia.buyoptions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

private val Context.selectedBuyOptionDataStore: DataStore<Map<String, BuyOption>> by dataStore(
    fileName = "selected_buy_option",
    serializer = SelectedBuyOptionCacheSerializer,
)

/** The app's one store of the buy option last chosen for an ad. */
internal fun Context.getDataStore(): DataStore<Map<String, BuyOption>> = applicationContext.selectedBuyOptionDataStore
