/*
 * A list tile that explains why an extended search was shown, choosing a localized message from
 * the search suggestion type it wraps. For the extended category type, it looks up the suggested
 * category's name through a Categories instance obtained from a Hilt entry point on the
 * application context. Parcelling stores only the wrapped suggestion pair, and reading throws when
 * that pair comes back null.
 */
package pl.velvolin.app.adslist.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import dagger.hilt.EntryPoints
import pl.tablica.R
import pl.velvolin.app.adslist.helper.ExtendedSearchHelper
import pl.velvolin.data.suggestion.SearchSuggestion.SearchSuggestionType
import pl.velvolin.data.suggestion.StringSearchSuggestionChange
import pl.velvolin.logic.Categories

class ExtendedSearchResultTile(private val searchSuggestionPair: ExtendedSearchHelper.SearchSuggestionPair) : AdListItem() {

    /**
     * A null suggestion type yields an empty string; the three distance types and any type not
     * listed here share the distance message.
     */
    fun getNoResultMessage(context: Context): String {
        val suggestionType = searchSuggestionPair.suggestionType

        if (suggestionType != null) {
            return when (suggestionType) {
                SearchSuggestionType.CITY_WITHOUT_DISTRICT -> context.getString(R.string.no_result_tile_message_district)
                SearchSuggestionType.REGION_WITHOUT_CITY -> context.getString(R.string.no_result_tile_message_city)
                SearchSuggestionType.COUNTRY_WITHOUT_REGION -> context.getString(R.string.no_result_tile_message_region)
                SearchSuggestionType.WITHOUT_CATEGORY -> context.getString(R.string.no_result_tile_message_other_categories)
                SearchSuggestionType.CATEGORY_WITH_SOFT_PARAMETERS -> context.getString(R.string.no_result_tile_message_soft_parameters)
                SearchSuggestionType.EXTENDED_SEARCH_2_VEC -> context.getString(R.string.extended_search_tile_message_search2vec)
                SearchSuggestionType.EXTENDED_CATEGORY -> {
                    // Generic label used when the suggestion has no changes, when the category_id
                    // change is not a string change, or when no category matches its id.
                    var categoryName = context.getString(R.string.category)
                    val changes = searchSuggestionPair.suggestion?.changes
                    if (changes != null && !changes.isEmpty()) {
                        val sugestionChangeValue = changes["category_id"]
                        if (sugestionChangeValue is StringSearchSuggestionChange) {
                            val categoryId = sugestionChangeValue.value
                            val categories = EntryPoints
                                .get(context.applicationContext, CategoriesProvider::class.java).categories
                            // A miss returns null and leaves the generic category label in place.
                            val childCategory = categories.findCategoryRecursive(categoryId, null)
                            if (childCategory != null) {
                                categoryName = childCategory.name
                            }
                        }
                    }
                    // Example: if the suggested category resolves to a name N, the template's
                    // format placeholder is filled with N; otherwise it is filled with the generic
                    // category label.
                    String.format(context.getString(R.string.extended_search_tile_message_category), categoryName)
                }
                SearchSuggestionType.UP_TO_50_KM_WITHOUT_LOCATION, SearchSuggestionType.ABOVE_50_KM, SearchSuggestionType.EXTENDED_DISTANCE -> context.getString(
                    R.string.no_result_tile_message_distance
                )
                else -> context.getString(R.string.no_result_tile_message_distance)
            }
        }

        return ""
    }

    /**
     * Rebuilds the pair through its class loader and throws IllegalArgumentException instead of
     * accepting null, because the property is non-null.
     */
    private constructor(parcel: Parcel) : this(parcel.readParcelable<ExtendedSearchHelper.SearchSuggestionPair>(ExtendedSearchHelper.SearchSuggestionPair::class.java.getClassLoader()) ?: throw IllegalArgumentException("Required value was null."))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.searchSuggestionPair, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point interface through which getNoResultMessage obtains Categories via
     * EntryPoints.get.
     */
    interface CategoriesProvider {
        val categories: Categories
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ExtendedSearchResultTile> = object : Parcelable.Creator<ExtendedSearchResultTile> {
            override fun createFromParcel(source: Parcel): ExtendedSearchResultTile {
                return ExtendedSearchResultTile(source)
            }

            override fun newArray(size: Int): Array<ExtendedSearchResultTile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
