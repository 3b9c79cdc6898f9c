package com.solrarel.advertising.baxterandroid.data.providers.contract

import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

/** An ad source ("googleads", "client"): loads the ad for one slot of a page's container. */
interface IAdProviders {
    fun loadAd(
        context: Context,
        slotIndex: Int,
        params: Map<String, String>,
        lifecycle: Lifecycle,
        pageId: String,
        containerId: String,
        onClickListener: (() -> Unit)?
    ): Flow<IAdFormat>
}
