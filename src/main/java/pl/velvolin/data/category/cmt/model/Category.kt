/*
 * Models a category tree node linked to its parent and children. Calling initializeCategories on
 * the root fills each node's ancestor path and id set, which both start empty. The copy
 * constructor reuses the source's children, parent and id set rather than cloning them.
 */
package pl.velvolin.data.category.cmt.model

import android.graphics.Color
import com.norravia.common.model.Icon
import com.norravia.common.provider.CategoryColors
import java.io.Serializable

open class Category(val id: String,
                    val parentId: String,
                    val code: String,
                    val position: Int,
                    val treeRevision: Int,
                    var icon: Icon? = null,
                    val type: String,
                    val name: String,
                    val viewType: String? = null,
                    val isAddable: Boolean,
                    val isSearchable: Boolean,
                    val isOfferSeekable: Boolean,
                    val isBusiness: Boolean,
                    val isRelated:Boolean = false,
                    val level: Int,
                    val maxPhotos: Int,
                    val path: String,
                    var children: MutableList<Category> = mutableListOf<Category>(),
                    var parent: Category? = null,
                    var counter: String = "",
                    var color: CategoryColors = CategoryColors(Color.GRAY, Color.WHITE),
) : Serializable {

    /**
     * After initializeCategories runs from the root, this holds the node's own id and every
     * ancestor id.
     */
    private var _fullPathIds: MutableSet<String>
    /**
     * Ancestor names joined by " \ ", without this node's own name; it stays empty at the root.
     */
    private var _fullPathStr: String

    val fullPathIds: Set<String>
        get() = _fullPathIds

    val fullPathStr: String
        get() = _fullPathStr

    fun hasChildren(): Boolean = !children.isEmpty()

    /**
     * The copy gets a null viewType. Because the id set object is shared, adding to either node's
     * set changes both.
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
            category.isRelated,
            category.level,
            category.maxPhotos,
            category.path,
            category.children,
            category.parent,
            category.counter,
            category.color
    ) {
        // Runs after the init block and replaces the empty values it set.
        this._fullPathIds = category._fullPathIds
        this._fullPathStr = category._fullPathStr
    }


    init {
        _fullPathIds = mutableSetOf()
        _fullPathStr = ""
    }


    /* Fills in the path string and ancestor ids of every descendant. */
    fun initializeCategories() {
        for (category in children) {
            // A child's path is this node's path plus this node's name. For example, root "All"
            // gives its children "All", and a child "Cars" then gives its own children "All \
            // Cars".
            category._fullPathStr = fullPathStr + (if (this.fullPathStr == "")
                ""
            else
                " \\ ") + name
            // Added before copying so each child inherits this id; the set ignores the repeat for
            // each further child.
            _fullPathIds.add(id)
            category._fullPathIds.addAll(fullPathIds)
            category.initializeCategories()
        }
        // Also covers nodes without children, so leaves contain their own id.
        _fullPathIds.add(id)
    }

    fun isAuto() = type == TYPE_AUTOMOTIVE

    fun isJob() = type == TYPE_JOB

    fun isRealEstate() = type == TYPE_REAL_ESTATE

    companion object {

        private const val serialVersionUID = 1662714699840151432L

        const val TYPE_AUTOMOTIVE = "automotive"

        const val TYPE_REAL_ESTATE = "real_estate"

        const val TYPE_JOB = "job"


        const val VIEW_TYPE_LIST = "list"

        const val VIEW_TYPE_GRID = "grid"

        const val VIEW_TYPE_GALLERY = "gallery"
    }

    fun getChildren(isAdding: Boolean): List<Category> =
        children.filter { if (isAdding) it.isAddable else true }

    /**
     * With isAdding false this gives the same result as hasChildren().
     */
    fun hasChildren(isAdding: Boolean): Boolean =
        children.any { if (isAdding) it.isAddable else true }
}
