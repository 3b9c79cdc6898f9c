/*
 * Builds a dropdown popup offering three list layouts, shows it at once, and marks the layout
 * currently in use. A tap reports the choice to the caller and to analytics, then closes the
 * popup. The constructor does all setup in order: inflate the view, mark and wire the three
 * options, size the window, then show it anchored to the given view. Callers assign
 * onViewTypeSelected after construction, which still works because the callback is only read when
 * an option is tapped.
 */
package com.norravia.listing

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.norravia.common.util.Tracker
import com.norravia.listing.common.R
import com.norravia.listing.tracker.viewType
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class ViewTypePopupWindowHelper(
    private val context: Context,
    anchorView: View,
    selectedListItemType: ListItemType,
) {
    /**
     * May stay null, in which case a tap only tracks the change and dismisses the popup.
     */
    var onViewTypeSelected: ((context: Context, viewType: ListItemType) -> Unit)? = null

    private val layoutInflater = LayoutInflater.from(context)
    private val window: PopupWindow

    private val listView: TextView
    private val galleryView: TextView
    private val gridView: TextView

    /**
     * Resolved through the Hilt entry point on every access, because this class is not created by
     * injection.
     */
    private val tracker: Tracker
        get() = EntryPoints.get(
            context.applicationContext,
            TrackerProvider::class.java
        ).getTracker()

    init {
        val view = layoutInflater.inflate(R.layout.olx_viewtype_popup_layout, null, false)
        window = PopupWindow(context)
        window.contentView = view

        window.apply {
            height = LayoutParams.WRAP_CONTENT
            width = LayoutParams.WRAP_CONTENT
            contentView = view
            // Outside touches and focus let a tap elsewhere or a back press dismiss the popup.
            isOutsideTouchable = true
            isFocusable = true
        }

        listView = view.findViewById(R.id.view_type_list)
        galleryView = view.findViewById(R.id.view_type_gallery)
        gridView = view.findViewById(R.id.view_type_grid)

        // Covers all three ListItemType cases; the matching option gets a trailing tick drawable
        // and bold text to show the current layout.
        val selectedView = when (selectedListItemType) {
            ListItemType.Compact -> {
                listView
            }

            ListItemType.Gallery -> {
                galleryView
            }

            ListItemType.Grid -> {
                gridView
            }
        }
        selectedView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norravia.ui.R.drawable.olx_ic_tick_thick_aqua, 0)
        selectedView?.setTypeface(selectedView.typeface, Typeface.BOLD)

        listView.setOnClickListener {
            onViewTypeSelected?.invoke(context, ListItemType.Compact)
            // The tracking label is not the enum name: Compact is reported as list, Gallery as
            // gallery and Grid as mosaic.
            trackViewChange("list", ListItemType.Compact)
            window.dismiss()
        }

        galleryView.setOnClickListener {
            onViewTypeSelected?.invoke(context, ListItemType.Gallery)
            trackViewChange("gallery", ListItemType.Gallery)
            window.dismiss()
        }

        gridView.setOnClickListener {
            onViewTypeSelected?.invoke(context, ListItemType.Grid)
            trackViewChange("mosaic", ListItemType.Grid)
            window.dismiss()
        }

        // Measuring with UNSPECIFIED specs gives the content's natural width, and the window width
        // is that plus the margin, e.g. 180px of content and a 16px margin give 196px.
        val margin = context.resources.getDimensionPixelOffset(com.norravia.ui.R.dimen.olx_16_xsmall)
        window.contentView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        window.width = window.contentView.measuredWidth + margin

        // Shown only after sizing, so the popup opens at its final width below the anchor, aligned
        // to the anchor's end edge.
        PopupWindowCompat.showAsDropDown(window, anchorView, 0, 0, Gravity.TOP or Gravity.END)
    }

    /**
     * Entry point that gives this non-injected class access to the Tracker from the singleton
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TrackerProvider {
        fun getTracker(): Tracker
    }

    /**
     * Sends listing_view_change with the new layout's key and the label of the button that was
     * tapped.
     */
    private fun trackViewChange(touchPointButton: String, viewType: ListItemType) {
        tracker.event("listing_view_change") {
            distance()
            viewType(viewType.key)
            touchPointButton(touchPointButton)
        }
    }

}
