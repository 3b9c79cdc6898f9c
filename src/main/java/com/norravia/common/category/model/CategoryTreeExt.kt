package com.norravia.common.category.model

/**
 * Depth-first search of the category tree for id; null when no category has it.
 */
fun findById(categories: List<Category>, id: String): Category? {
    categories.forEach { category ->
        if (category.id == id) return category
        findById(category.children, id)?.let { return it }
    }
    return null
}

@JvmName("findByIdIn")
fun List<Category>.findById(id: String): Category? = findById(this, id)

/**
 * The path from a root category down to the category with id, both ends included; null when the
 * tree has no such category.
 */
fun List<Category>.findCategoryWithParents(id: String): List<Category>? {
    forEach { category ->
        if (category.id == id) return listOf(category)
        category.children.findCategoryWithParents(id)?.let { return listOf(category) + it }
    }
    return null
}

/**
 * The ancestors of the category with id as (id, name) pairs, root first, the category itself left
 * out; empty when it is a root or not in the tree.
 */
fun List<Category>.findParents(id: String): List<Pair<String, String>> =
    findCategoryWithParents(id)
        ?.dropLast(1)
        ?.map { it.id to it.name }
        .orEmpty()

/**
 * True when id belongs to one of these categories or to any category below them.
 */
fun List<Category>.hasChildWithId(id: String): Boolean = findById(this, id) != null

fun Category.toCategoryEntity(): CategoryEntity = CategoryEntity(
    id = id,
    name = name,
    code = code,
    icon = icon?.url,
    type = type,
    maxPhotos = maxPhotos,
    children = children.map { it.toCategoryEntity() },
    fullPathIds = fullPathIds,
    isJob = isJob(),
    isRealEstate = isRealEstate(),
    isAuto = isAuto(),
    color = color,
)

/**
 * Counts by category id; counts without an id are left out.
 */
fun CategoriesCount.asMap(): Map<String, Int> =
    categoriesCount
        .mapNotNull { count -> count.id?.let { it to count.count } }
        .toMap()
