/*
 * Stores NotificationLayouts keyed by their id; every lookup takes a layout type, which must equal
 * that id.
 */
package com.solrarel.plush.layout

import androidx.annotation.LayoutRes

/**
 * The registered notification layouts, by layout type. A type registered again replaces the
 * earlier layout.
 */
class PlushLayouts {

    /**
     * The map keeps insertion order, and a replaced type keeps its first position in getXmlTypes.
     */
    private val layouts = LinkedHashMap<String, NotificationLayout>()

    fun addCustomLayout(vararg layouts: NotificationLayout) {
        layouts.forEach { this.layouts[it.id] = it }
    }

    fun setCustomXmlForType(
        id: String,
        @LayoutRes bigLayoutRes: Int,
        @LayoutRes compactLayoutRes: Int,
        @LayoutRes headsUpLayoutRes: Int
    ) {
        addCustomLayout(NotificationLayout(id, bigLayoutRes, compactLayoutRes, headsUpLayoutRes))
    }

    fun getCustomXmlForType(layoutType: String): NotificationLayout? = layouts[layoutType]

    /**
     * Returns a copy, so later registrations do not alter a set already returned.
     */
    fun getXmlTypes(): Set<String> = layouts.keys.toSet()

    fun isPlushNotification(layoutType: String): Boolean = layouts.containsKey(layoutType)
}
