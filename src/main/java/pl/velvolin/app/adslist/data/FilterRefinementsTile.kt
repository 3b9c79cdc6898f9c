/*
 * Represents one ads-list item that holds a set of filter refinements, the string parameters they
 * came from and an integer tile type, and flattens it to and from a Parcel. writeToParcel and the
 * private creator must walk the fields in the same order, because the parcel carries no field
 * names. getAppliedLabel picks the applied-filters message from the refiner types found across all
 * refinements. RefinementListener passes a tile type and an optional parameter map back to whoever
 * handles the choice.
 */
package pl.velvolin.app.adslist.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import pl.tablica.R
import pl.velvolin.data.suggestion.FilterRefinement
import pl.velvolin.data.suggestion.RefinerType

class FilterRefinementsTile(val originalParameters: Map<String, String>,
                            val filterRefinements: List<FilterRefinement>,
                            val tileType: Int) : AdListItem() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is map size, then each key and value pair, then refinement count, then each
     * refinement in its own format, then tileType. createFromParcel reads the fields back in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(originalParameters.size)
        originalParameters.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
        out.writeInt(filterRefinements.size)
        filterRefinements.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(tileType)
    }

    interface RefinementListener {
        fun onRefinementSelected(tileType: Int, parameters: Map<String, String>?)
    }

    /**
     * Gathers the distinct refiner types, then checks category before location. For example, one
     * refinement with CATEGORY_DETECTOR and another with LOCATION_DETECTOR gives the combined
     * message. Category alone or location alone gives its own message. An empty list, or one with
     * no detector types, falls through to the previous-filters message.
     */
    fun getAppliedLabel(context: Context): String {
        val refiners = mutableListOf<RefinerType>()
        filterRefinements.forEach {
            // A refinement whose refiners are null adds nothing.
            it.refiners?.forEach {
                if (!refiners.contains(it)) {
                    refiners.add(it)
                }
            }
        }

        if (refiners.contains(RefinerType.CATEGORY_DETECTOR)) {
            if (refiners.contains(RefinerType.LOCATION_DETECTOR)) {
                return context.getString(R.string.suggested_category_and_location_applied)
            } else {
                return context.getString(R.string.default_category_applied)
            }
        } else if (refiners.contains(RefinerType.LOCATION_DETECTOR)) {
            return context.getString(R.string.suggested_location_applied)
        }

        return context.getString(R.string.previous_filters_applied)
    }

    private class FilterRefinementsTileCreator : Parcelable.Creator<FilterRefinementsTile> {
        override fun createFromParcel(parcel: Parcel): FilterRefinementsTile {
            val originalParametersSize = parcel.readInt()
            // mutableMapOf keeps insertion order, so the rebuilt map follows the order the pairs
            // were written in.
            val originalParameters = mutableMapOf<String, String>()
            for (i in 0 until originalParametersSize) {
                originalParameters[parcel.readString()!!] = parcel.readString()!!
            }

            val filterRefinementsSize = parcel.readInt()
            val filterRefinements = mutableListOf<FilterRefinement>()
            for (i in 0 until filterRefinementsSize) {
                filterRefinements.add(FilterRefinement.CREATOR.createFromParcel(parcel))
            }

            val tileType = parcel.readInt()

            return FilterRefinementsTile(originalParameters, filterRefinements, tileType)
        }

        override fun newArray(size: Int): Array<FilterRefinementsTile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read builds a fresh private creator and delegates to it, so both creators produce
     * identical results.
     */
    companion object CREATOR : Parcelable.Creator<FilterRefinementsTile> {

        override fun createFromParcel(parcel: Parcel): FilterRefinementsTile {
            return FilterRefinementsTileCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<FilterRefinementsTile?> {
            return arrayOfNulls(size)
        }
    }
}
