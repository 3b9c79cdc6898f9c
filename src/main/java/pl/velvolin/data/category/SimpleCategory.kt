/*
 * Models a category tree node as a flat Parcelable value. It is built either from a full Category,
 * copying its fields and child counts plus the label and header of an ExtendedCategory, or from a
 * search suggestion that carries only an id and a name. hasChildren decides whether a node has
 * children to open: in adding mode it uses the total child count, otherwise the searchable one.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read back
 * by position.
 */
package pl.velvolin.data.category

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.provider.CategoryColors
import pl.velvolin.data.AdsTotal
import pl.velvolin.data.category.cmt.model.Category
import pl.velvolin.data.category.cmt.model.ExtendedCategory

/**
 * Represents simplified implementation of category tree node.
 */
class SimpleCategory(
    val id: String = "",
    val originalCategoryId: String? = null,
    val url: String? = null,
    var name: String = "",
    val label: String? = null,
    val isRelated: Boolean = false,
    val isAdding: Boolean = false,
    val icon: String? = null,
    var counter: String? = null,
    val type: String? = null,
    val viewType: String? = null,
    val addingName: String? = null,
    val maxPhotos: Int = 0,
    val header: String? = null,
    val isOfferSeekable: Boolean = false,
    val color: CategoryColors = CategoryColors(-7829368, -1),
    val childrenCount: Int = 0,
    var searchChildrenCount: Int = 0
) : Parcelable {

    /**
     * originalCategoryId, url and addingName are not mapped from the Category and keep their
     * defaults.
     */
    constructor(category: Category) : this(
        id = category.id,
        name = category.name,
        isRelated = category.isRelated,
        isAdding = category.isAddable,
        icon = category.icon?.url,
        counter = category.counter,
        type = category.type,
        viewType = category.viewType,
        maxPhotos = category.maxPhotos,
        label = (category as? ExtendedCategory)?.label,
        header = (category as? ExtendedCategory)?.header,
        isOfferSeekable = category.isOfferSeekable,
        color = category.color,
        childrenCount = category.children.size
    ) {
        // getSearchableChildrenCount counts every child, so for nodes built from a Category this
        // equals childrenCount.
        searchChildrenCount = getSearchableChildrenCount(category.children)
    }

    /**
     * A null suggestion id or name falls back to an empty string. Every other field takes its
     * default, so childrenCount is 0 and hasChildren() is false.
     */
    constructor(category: AdsTotal.CategorySuggestion) : this(
        id = category.categoryId ?: "",
        name = category.name ?: ""
    )

    private fun getSearchableChildrenCount(children: List<Category>) = children.size

    fun hasChildren() = childrenCount > 0

    /**
     * In adding mode, any child makes the node a parent. Otherwise only searchChildrenCount
     * decides.
     */
    fun hasChildren(isAddingMode: Boolean) =
        if (isAddingMode) hasChildren() else searchChildrenCount > 0


    /**
     * A null type makes both this check and isRealEstate false.
     */
    val isJob: Boolean
        get() = "job" == type
    val isRealEstate: Boolean
        get() = "real_estate" == type

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 and are read back as != 0. Adding, removing or reordering any
     * write here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.originalCategoryId)
        out.writeString(this.url)
        out.writeString(this.name)
        out.writeString(this.label)
        out.writeInt(if (this.isRelated) 1 else 0)
        out.writeInt(if (this.isAdding) 1 else 0)
        out.writeString(this.icon)
        out.writeString(this.counter)
        out.writeString(this.type)
        out.writeString(this.viewType)
        out.writeString(this.addingName)
        out.writeInt(this.maxPhotos)
        out.writeString(this.header)
        out.writeInt(if (this.isOfferSeekable) 1 else 0)
        out.writeParcelable(this.color, flags)
        out.writeInt(this.childrenCount)
        out.writeInt(this.searchChildrenCount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleCategory> {
            // The !! on id, name and color hold because those properties are non-null and were
            // never written as null. The class loader lets readParcelable resolve CategoryColors.
            override fun createFromParcel(parcel: Parcel): SimpleCategory {
                return SimpleCategory(
                    id = parcel.readString()!!,
                    originalCategoryId = parcel.readString(),
                    url = parcel.readString(),
                    name = parcel.readString()!!,
                    label = parcel.readString(),
                    isRelated = parcel.readInt() != 0,
                    isAdding = parcel.readInt() != 0,
                    icon = parcel.readString(),
                    counter = parcel.readString(),
                    type = parcel.readString(),
                    viewType = parcel.readString(),
                    addingName = parcel.readString(),
                    maxPhotos = parcel.readInt(),
                    header = parcel.readString(),
                    isOfferSeekable = parcel.readInt() != 0,
                    color = parcel.readParcelable<CategoryColors>(SimpleCategory::class.java.classLoader)!!,
                    childrenCount = parcel.readInt(),
                    searchChildrenCount = parcel.readInt()
                )
            }


            override fun newArray(size: Int): Array<SimpleCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
