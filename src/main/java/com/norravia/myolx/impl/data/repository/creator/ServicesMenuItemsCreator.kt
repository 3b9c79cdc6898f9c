/*
 * Builds the Services section of the My OLX menu from provider info: one content item per
 * ServicesMenuItemType, with a header placed before them. createItems drives the flow, calling
 * mapBadge for each item's count badge and createHeader for the section header.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.myolx.impl.domain.model.MyOlxBadge
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.ServicesMenuItemType
import com.norravia.myolx.impl.domain.model.ServicesMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

class ServicesMenuItemsCreator @Inject constructor() {

    /**
     * The new-version label is shown only while the provider is unregistered; a registered
     * provider gets a null label.
     */
    private fun createHeader(info: ProviderInfo): MyOlxMenuHeaderItem = MyOlxMenuHeaderItem(
        R.string.fixly_my_olx_title,
        labelTextId = if (info.isRegistered) null else R.string.my_olx_new_version
    )

    private fun mapBadge(type: ServicesMenuItemType, info: ProviderInfo): MyOlxBadge? =
        when (type) {
            // A zero or negative new-request count gives no badge; for example, 3 becomes a badge
            // reading "3".
            ServicesMenuItemType.GET_SERVICES -> info.newRequests
                .takeIf { it > 0 }
                ?.let { MyOlxBadge(it.toString()) }
        }

    /**
     * A null info yields an empty list, so the header is left out too.
     */
    fun createItems(info: ProviderInfo?): List<MyOlxMenuItem> = info?.let { providerInfo ->
        ServicesMenuItemType.values()
            .map { type ->
                when (type) {
                    ServicesMenuItemType.GET_SERVICES -> ServicesMyOlxMenuContentItem(
                        R.string.fixly_my_olx_get_job,
                        type,
                        mapBadge(type, providerInfo),
                        providerInfo.isRegistered
                    )
                }
            }
            .prependHeader(createHeader(providerInfo))
    }.orEmpty()
}
