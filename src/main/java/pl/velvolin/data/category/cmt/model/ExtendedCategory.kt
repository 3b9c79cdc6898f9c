/*
 * Copies a category with an optional label and header, which carry over only when the source is
 * itself an ExtendedCategory.
 */
package pl.velvolin.data.category.cmt.model

class ExtendedCategory : Category {

    var label: String? = null

    var header: String? = null

    companion object {
        private const val serialVersionUID = -104L
    }

    constructor(c: Category) : super(c) {
        if (c is ExtendedCategory) {
            label = c.label
            header = c.header
        }
    }
}
