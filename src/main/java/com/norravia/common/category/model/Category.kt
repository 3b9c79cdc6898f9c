/*
 * Models a Serializable category tree node linked down through children and up through parent.
 * Once the tree is built, calling initializeCategories on the root fills each node's ancestor name
 * path and id set, which the getters expose read-only.
 */
package com.norravia.common.category.model

import android.graphics.Color
import java.io.Serializable
import java.util.ArrayList

open class Category(
    val id: String,
    val parentId: String = "",
    val code: String = "",
    val position: Int = -1,
    val treeRevision: Int = 0,
    var icon: Icon? = null,
    val type: String = "",
    val name: String,
    val viewType: String? = null,
    val isAddable: Boolean = false,
    val isSearchable: Boolean = true,
    val isOfferSeekable: Boolean = false,
    val isBusiness: Boolean = false,
    val level: Int = 1,
    val maxPhotos: Int = 0,
    val path: String = "",
    var children: List<Category> = ArrayList(),
    var parent: Category? = null,
    var counter: Int? = null,
    var color: CategoryColors = CategoryColors(Color.WHITE, Color.GRAY)
) : Serializable {

    private var _fullPathStr: String = ""
    val fullPathStr: String
        get() = _fullPathStr

    private val _fullPathIds: MutableSet<String> = mutableSetOf()
    val fullPathIds: Set<String>
        get() = _fullPathIds

    /**
     * Copies every field except viewType, which becomes null, and reuses the same children list,
     * parent and icon references rather than copying them.
     */
    constructor(category: Category) : this(
        category.id,
        category.parentId,
        category.code,
        category.position,
        category.treeRevision,
        category.icon,
        category.type,
        category.name,
        null,
        category.isAddable,
        category.isSearchable,
        category.isOfferSeekable,
        category.isBusiness,
        category.level,
        category.maxPhotos,
        category.path,
        category.children,
        category.parent,
        category.counter,
        category.color
    ) {
        // The primary constructor has no parameters for the computed path state, so it is copied
        // over here.
        _fullPathIds.clear()
        _fullPathIds.addAll(category._fullPathIds)
        _fullPathStr = category._fullPathStr
    }

    fun hasChildren(): Boolean {
        return children.isNotEmpty()
    }

    // Each child gets the ancestor names joined by " \ " and the ancestor ids, then recurses.
    fun initializeCategories() {
        _fullPathIds.add(id)
        // For root A with child B and grandchild C: B gets "A" and {A}, then C gets "A \ B" and
        // {A, B}, and each node adds its own id on entry. A node's path string therefore never
        // includes its own name.
        children.forEach { category ->
            category._fullPathStr =
                _fullPathStr + (if (_fullPathStr != "") " \\ " else "") + name
            category._fullPathIds.addAll(fullPathIds)
            category.initializeCategories()
        }
    }

    /**
     * These checks are exact, case-sensitive matches against the constants below.
     */
    fun isAuto(): Boolean {
        return TYPE_AUTOMOTIVE == this.type
    }

    fun isJob(): Boolean {
        return TYPE_JOB == this.type
    }

    fun isRealEstate(): Boolean {
        return TYPE_REAL_ESTATE == this.type
    }

    companion object {
        private const val serialVersionUID = 1662714699840151432L
        const val TYPE_JOB = "job"
        const val TYPE_AUTOMOTIVE = "automotive"
        const val TYPE_REAL_ESTATE = "real_estate"
    }
}
