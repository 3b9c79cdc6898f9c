package com.norravia.category.data

import android.content.Context
import android.graphics.Color
import com.norravia.category.response.CategoryResponse
import com.norravia.common.category.model.CategoriesColors
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.CategoryColors
import com.norravia.common.category.model.Icon
import pl.tablica.R

/**
 * Cycles through the list, e.g. with 3 values index 4 gives index 1; an empty list gives the
 * default.
 */
fun <T> List<T>.wrapOrDefault(index: Int, defaultValue: T): T =
    if (isNotEmpty()) get(index % size) else defaultValue

/**
 * Builds the category tree from the flat list: each parent gets an "all in X" first child, and a
 * top-level "all ads" root (id "0") comes first. Children and roots are sorted by position.
 */
internal fun List<CategoryResponse>.toCategoryTree(context: Context): List<Category> {
    val allInTemplate = context.getString(R.string.categories_all_in)
    val nodes = linkedMapOf<String, Category>()
    forEach { response ->
        val node = Category(
            id = response.id.toString(),
            parentId = response.parent.toString(),
            code = response.code,
            position = response.position,
            treeRevision = response.treeRevision,
            icon = response.icon?.let { Icon(it.url, it.bigUrl) },
            type = response.type,
            name = response.name,
            viewType = response.viewType,
            isAddable = response.isAddable,
            isSearchable = response.isSearchable,
            isOfferSeekable = response.isOfferSeekable,
            isBusiness = response.isBusiness,
            level = response.level,
            maxPhotos = response.maxPhotos,
            path = response.path,
        )
        nodes[node.id] = node
    }
    nodes.values.forEach { node ->
        val parent = nodes[node.parentId] ?: return@forEach
        node.parent = parent
        val allInParent = Category(
            id = parent.id, parentId = parent.parentId, code = parent.code, position = -1,
            treeRevision = parent.treeRevision, icon = parent.icon, type = parent.type,
            name = String.format(allInTemplate, parent.name), isAddable = false, isSearchable = true,
            level = parent.level + 1, maxPhotos = parent.maxPhotos, path = parent.path,
        )
        parent.children = (parent.children.ifEmpty { listOf(allInParent) } + node).sortedBy { it.position }
    }
    val roots = nodes.values.filter { it.parent == null }.toMutableList()
    if (roots.isNotEmpty()) {
        roots += Category(
            id = "0", position = -1, treeRevision = first().treeRevision,
            name = context.getString(R.string.all_ads), level = 1,
        )
    }
    return roots.sortedBy { it.position }
}

/**
 * The first root keeps its colour; root n (n > 0) takes palette entry n - 1, and every category
 * below a root takes the root's colour and, when it has none, its icon.
 */
internal fun List<Category>.injectColors(colors: CategoriesColors) {
    forEachIndexed { index, root ->
        if (index > 0) {
            root.color = CategoryColors(
                background = colors.backgroundColors.wrapOrDefault(index - 1, Color.WHITE),
                circleColor = colors.foregroundColors.wrapOrDefault(index - 1, Color.GRAY),
            )
            root.inheritColorAndIcon(root.children)
        }
        root.initializeCategories()
    }
}

private fun Category.inheritColorAndIcon(descendants: List<Category>) {
    descendants.forEach { child ->
        child.color = color
        if (child.icon == null) child.icon = icon
        inheritColorAndIcon(child.children)
    }
}
