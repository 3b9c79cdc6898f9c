/*
 * Category tracking keys; the level template formats level 2 as L2_position.
 */
package pl.velvolin.tracker2.extensions

object CategoryExt {
    const val KEY_CATEGORY_ID = "category_id"
    const val KEY_CATEGORY_POSITION = "cat_position"

    const val CATEGORY_LEVEL_POSITION_TEMPLATE = "L%1\$d_position"
}
