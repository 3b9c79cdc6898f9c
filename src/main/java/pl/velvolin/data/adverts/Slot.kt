/*
 * Describes one ad slot from the custom adverts configuration and fills an ad Container from the
 * adverts it holds. Companion lookups pick slots from a map keyed by slot type, filtering by
 * device and list layout, and map listing positions to slots. Rendering sorts the adverts by
 * priority, assigns at most one AdMob, one DFP and one internal advert to the container, records
 * their order and shows it. DFP targeting is built from app configuration and the category path,
 * then cached in the slot; the cache travels through Parcel with the parsed fields.
 */
package pl.velvolin.data.adverts

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Comparator
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.get
import pl.norravia.adview.Container
import pl.norravia.android.util.ViewUtils
import pl.velvolin.config.AppConfig
import pl.velvolin.data.openapi.Ad
import pl.velvolin.enums.ListItemType
import pl.velvolin.logic.Categories

@JsonIgnoreProperties(ignoreUnknown = true)
class Slot() : Parcelable, Serializable, KoinComponent {
    @Retention(AnnotationRetention.SOURCE)
    annotation class SlotType

    @Retention(AnnotationRetention.SOURCE)
    annotation class DeviceType

    @Retention(AnnotationRetention.SOURCE)
    annotation class ListType

    /**
     * Resolved from Koin on first access; the NONE mode does no locking, so that first access
     * should stay on one thread.
     */
    private val config: AppConfig by lazy(LazyThreadSafetyMode.NONE) { get<AppConfig>() }

    @JsonProperty(value = "frequency")
    var frequency: Int = 0

    @JsonProperty(value = "layouts")
    var layouts: List<String>? = null

    @JsonProperty(value = "device")
    var devices: List<String>? = null

    @JsonProperty(value = "ads")
    var ads: MutableList<Advert>? = null

    /**
     * Cached DFP targeting map and the category it was built for; both are parcelled, so a
     * restored slot keeps its cache.
     */
    private var targets: HashMap<String, Any>? = null
    private var targetsCategoryId: String? = null

    /**
     * Adverts without a position are skipped, duplicates collapse and the set is ascending, e.g.
     * positions 5, 2, 5 give {2, 5}. Null only when ads is null; an empty set when no advert has a
     * position.
     */
    val positions: Set<Int>?
        get() {
            val ads = ads ?: return null
            val result = ArrayList<Int>()
            for (advert in ads) {
                val position = advert.position
                if (position != null) {
                    result.add(position)
                }
            }
            return result.toSortedSet()
        }

    fun matchToDevice(deviceType: String?): Boolean {
        val list = devices
        // A slot with no device list, or a call with no device type, matches anything.
        return list == null || deviceType == null || list.contains(deviceType)
    }

    fun matchToLayoutAndDevice(listType: String, deviceType: String): Boolean {
        val list = layouts
        return (list == null || list.contains(listType)) && matchToDevice(deviceType)
    }

    fun renderInContainer(container: Container, categoryId: String?): Boolean {
        return renderInContainer(container, categoryId, null)
    }

    fun renderInContainer(container: Container, ad: Ad): Boolean {
        return renderInContainer(container, ad.categoryId, ad)
    }

    /**
     * For the category-only overload ad is null: contentUrl is left as it was, while the DFP and
     * internal branches still assign the null ad to the container.
     */
    private fun renderInContainer(container: Container, categoryId: String?, ad: Ad?): Boolean {
        val ads = ads
        if (ads == null || ads.isEmpty()) return false

        // Sorts the slot's own list in place, so the stored order changes after the first render;
        // lower priority values come first.
        ads.sortWith(PrioritizedAdvertsSortComparator())
        val internalOrder = ArrayList<String>()
        var supportedAdMob = false
        var supportedDfp = false
        var supportedInternal = false

        // Each advert goes to the first branch that accepts it. An AdMob or DFP advert whose type
        // is already filled, or whose categories do not match, falls through to the internal
        // branch while that is free, so the internal entry can carry an AdMob or DFP advert's id
        // and data. Every branch overwrites format, so the size of the last advert assigned wins.
        for (advert in ads) when {
            !supportedAdMob && advert.isAdmob && advert.matchToCategory(categoryId) -> {
                supportedAdMob = true
                internalOrder.add(Advert.SOURCE_ADMOB)
                container.adMobId = advert.id
                container.format = advert.sizeForAdvertView
                ad?.let {
                    container.contentUrl = ad.url
                }
            }
            !supportedDfp && advert.isDfp && advert.matchToCategory(categoryId) -> {
                supportedDfp = true
                internalOrder.add(Advert.SOURCE_DFP)
                container.ad = ad
                container.dfpId = advert.id
                container.format = advert.sizeForAdvertView
                container.tracking = getDfpTargets(categoryId)
                ad?.let {
                    container.contentUrl = ad.url
                }
            }
            !supportedInternal -> {
                supportedInternal = true
                internalOrder.add("internal")
                container.ad = ad
                container.data = advert.data
                container.slotId = advert.id
                container.format = advert.sizeForAdvertView
                ad?.let {
                    container.contentUrl = ad.url
                }
            }
        }
        if (internalOrder.isNotEmpty()) {
            // Sources appear in sorted priority order, e.g. a DFP advert at priority 1 and an
            // AdMob advert at priority 2 give "dfp,admob".
            val order = internalOrder.joinToString(",")
            container.order = order
            container.reset()
            ViewUtils.show(container)
            return true
        }
        ViewUtils.hide(container)
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the private constructor; targets goes through Java serialization,
     * so its values must be Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(frequency)
        dest.writeStringList(layouts)
        dest.writeStringList(devices)
        dest.writeTypedList(ads)
        dest.writeSerializable(targets)
        dest.writeString(targetsCategoryId)
    }

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this() {
        frequency = parcel.readInt()
        layouts = parcel.createStringArrayList()
        devices = parcel.createStringArrayList()
        ads = parcel.createTypedArrayList(Advert.CREATOR)
        targets = parcel.readSerializable() as HashMap<String, Any>?
        targetsCategoryId = parcel.readString()
    }

    /**
     * Targets are cached per category and built again when a call brings a different category.
     */
    private fun getDfpTargets(categoryId: String?): Map<String, Any> {
        var hashMap = targets
        if (hashMap == null || categoryId != targetsCategoryId) {
            hashMap = HashMap<String, Any>()
            val environment = config.adTargeting()
            // The env entry is derived from the API host suffix and added only when adTargeting
            // has no env entry of its own; putAll then copies the configured entries.
            if (!environment.containsKey(KEY_ENV)) {
                hashMap[KEY_ENV] =
                    if (config.api().environment().host().endsWith(".devenv.example")) "dev" else "production"
            }
            hashMap.putAll(environment)
            val categories = Categories.categoryList()
            if (categories != null) {
                // Each level i of the category path is stored as cat_l<i> with that level's code,
                // e.g. a three-level path yields cat_l2, cat_l1 and cat_l0, filled from the
                // deepest index down. Without a category list or a path, only environment entries
                // are present.
                val categoryHierarchy = Categories.findCategoryPath(categoryId, categories)
                if (categoryHierarchy != null) {
                    var i = categoryHierarchy.size
                    while (--i >= 0) {
                        hashMap[CATEGORY_PREFIX + i] = categoryHierarchy[i].code
                    }
                }
            }
            // The cache is replaced even for a null categoryId, so a later call with null reuses
            // it.
            this.targets = hashMap
            this.targetsCategoryId = categoryId
        }
        return hashMap
    }

    /**
     * Orders by ascending priority: compare returns 1 only when lhs has the larger priority, and
     * -1 otherwise, including for equal priorities or null arguments.
     */
    private inner class PrioritizedAdvertsSortComparator : Comparator<Advert> {

        override fun compare(lhs: Advert?, rhs: Advert?): Int {
            return if (lhs != null && rhs != null && lhs.priority > rhs.priority) 1 else -1
        }
    }

    companion object {
        private const val serialVersionUID: Long = -5888291614541482844L

        const val SLOT_LISTING = "listing"
        const val SLOT_LISTING_NO_RESULTS = "listing_no_results"
        const val SLOT_AD_PAGE_LINK = "adpage-link"
        const val SLOT_GALLERY = "ad_page_gallery"
        const val SLOT_DETAILS = "ad_page_bottom"
        const val LAYOUT_LIST = "list"
        const val LAYOUT_GRID = "grid"
        const val LAYOUT_LIST_JOB = "list_job"
        const val LAYOUT_GALLERY = "gallery"
        const val DEVICE_PHONE = "phone"
        const val DEVICE_TABLET = "tablet"

        private const val CATEGORY_PREFIX = "cat_l"

        private const val KEY_ENV = "env"

        @JvmField
        val CREATOR: Parcelable.Creator<Slot> = object : Parcelable.Creator<Slot> {
            override fun createFromParcel(source: Parcel): Slot {
                return Slot(source)
            }

            override fun newArray(size: Int): Array<Slot?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the first slot under slotType whose device list accepts deviceType, so list
         * order decides between several matches. Null when the map, the entry or a match is
         * missing.
         */
        @JvmStatic
        @SlotType
        fun getSlot(
            @SlotType slotType: String,
            @DeviceType deviceType: String,
            customAdvertsConfiguration: Map<String, List<Slot>>?
        ): Slot? {
            if (customAdvertsConfiguration == null) return null
            val list = customAdvertsConfiguration[slotType]
            if (list != null && list.isNotEmpty()) {
                for (slot in list) {
                    if (slot.matchToDevice(deviceType)) {
                        return slot
                    }
                }
            }
            return null
        }

        @JvmStatic
        @ListType
        fun mapListType(listItemType: ListItemType?): String {
            if (listItemType != null) {
                when (listItemType.getViewType()) {
                    12 -> return LAYOUT_GALLERY
                    13 -> return LAYOUT_GRID
                    14 -> return LAYOUT_LIST_JOB
                }
            }
            return LAYOUT_LIST
        }

        /**
         * Unlike getSlot, returns every listing slot matching both layout and device; an empty
         * list means listing slots exist but none match, while null means none are configured.
         */
        @JvmStatic
        fun getSlotForListing(
            @DeviceType deviceType: String,
            @ListType listType: String,
            customAdvertsConfiguration: Map<String, List<Slot>>?
        ): List<Slot>? {
            if (customAdvertsConfiguration == null) return null
            val list = customAdvertsConfiguration[SLOT_LISTING]
            if (list != null && list.isNotEmpty()) {
                val result = ArrayList<Slot>()
                for (slot in list) {
                    if (slot.matchToLayoutAndDevice(listType, deviceType)) {
                        result.add(slot)
                    }
                }
                return result
            }
            return null
        }

        @JvmStatic
        fun getSortedPositionSlotsForListing(slots: List<Slot>): Map<Int, Slot>? {
            val result = HashMap<Int, Slot>()
            for (slot in slots) {
                val set = slot.positions
                if (set != null) {
                    for (position in set) {
                        result[position] = slot
                    }
                }
            }
            return if (result.isNotEmpty()) result.toMap() else null
        }
    }
}
