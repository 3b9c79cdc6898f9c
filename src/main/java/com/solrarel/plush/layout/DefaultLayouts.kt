/*
 * Builds the stock set of NotificationLayout entries, one for each standard layout id. Each entry
 * pairs a big, a compact and a heads-up layout resource. Most entries share the common compact
 * layout, while the image overlay entry has its own.
 */
package com.solrarel.plush.layout

import com.solrarel.plush.core.R

object DefaultLayouts {

  fun createDefaultLayouts(): Array<NotificationLayout> {
    // The basic layout comes first. The image overlay entry passes its big layout again as the
    // heads-up layout, so both of those views inflate the same resource.
    return arrayOf(
        createBasicLayout(),
        NotificationLayout(
            NotificationLayout.IMAGE_LAYOUT,
            R.layout.plush_image_push_layout_big,
            R.layout.plush_notification_layout_compact,
            R.layout.plush_image_push_layout_headsup,
        ),
        NotificationLayout(
            NotificationLayout.MULTIPLE_IMAGE_LAYOUT,
            R.layout.plush_multiple_image_push_layout_big,
            R.layout.plush_notification_layout_compact,
            R.layout.plush_multiple_image_push_layout_headsup,
        ),
        NotificationLayout(
            NotificationLayout.IMAGE_OVERLAY_LAYOUT,
            R.layout.plush_image_overlay_push_layout_big,
            R.layout.plush_image_overlay_push_layout_compact,
            R.layout.plush_image_overlay_push_layout_big,
        ),
        NotificationLayout(
            NotificationLayout.GRID_LAYOUT,
            R.layout.plush_grid_layout_big,
            R.layout.plush_notification_layout_compact,
            R.layout.plush_grid_layout_headsup,
        ),
    )
  }

  /**
   * Each call returns a new NotificationLayout instance.
   */
  fun createBasicLayout(): NotificationLayout {
    return NotificationLayout(
        NotificationLayout.BASIC_LAYOUT,
        R.layout.plush_basic_push_layout_big,
        R.layout.plush_notification_layout_compact,
        R.layout.plush_basic_push_layout_headsup,
    )
  }
}
