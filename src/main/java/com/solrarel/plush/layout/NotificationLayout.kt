package com.solrarel.plush.layout

import androidx.annotation.LayoutRes

/**
 * A zero resource means "not set"; the *LayoutRes getters then fall back to the other resources.
 */
class NotificationLayout(
    // layout id that notification layout is applied to
    val id: String,
    // layout resource for Normal notification
    @LayoutRes private val bigLayout: Int,
    // layout resource for Compact notification
    @LayoutRes private val compactLayout: Int = 0,
    // layout resource for heads up notification
    @LayoutRes private val headsUpLayout: Int = 0,
    val isBranded: Boolean = false
) {

  companion object {
    const val VIEW_TYPE_BIG = 0
    const val VIEW_TYPE_COMPACT = 1
    const val VIEW_TYPE_HEADS_UP = 2

    /** Standard layout types for Plush */
    const val BASIC_LAYOUT = "basic_push"

    const val IMAGE_LAYOUT = "image_push"
    const val MULTIPLE_IMAGE_LAYOUT = "multiple_image_push"
    const val IMAGE_OVERLAY_LAYOUT = "image_overlay_push"
    const val GRID_LAYOUT = "grid_push"
  }

  /**
   * Falls back to heads-up, then compact, when no big layout is given.
   */
  @get:LayoutRes
  val bigLayoutRes: Int
    get() = firstNotZero(bigLayout, headsUpLayout, compactLayout)

  @get:LayoutRes
  val compactLayoutRes: Int
    get() = firstNotZero(compactLayout, bigLayout, headsUpLayout)

  @get:LayoutRes
  val headsUpLayoutRes: Int
    get() = firstNotZero(headsUpLayout, bigLayout, compactLayout)

  // Return first non-zero arguments. Return 0 if all of them are zero.
  @LayoutRes
  private fun firstNotZero(vararg args: Int): Int {
    // Returns 0 only when all three resources are unset; callers must handle 0 as no layout.
    return args.firstOrNull { it != 0 } ?: 0
  }

  @LayoutRes
  fun getLayoutResByViewType(viewType: Int): Int {
    // Any view type other than the three constants yields 0.
    return when (viewType) {
      VIEW_TYPE_BIG -> bigLayoutRes
      VIEW_TYPE_COMPACT -> compactLayoutRes
      VIEW_TYPE_HEADS_UP -> headsUpLayoutRes
      else -> 0
    }
  }
}
