/*
 * Shows location suggestions in a RecyclerView, each row with a text, a subtext and a map preview
 * image loaded through Coil. setData replaces the whole backing list and refreshes every row.
 * onBindViewHolder builds a signed preview URL from the suggestion's coordinates and copies the
 * current locationSelectListener into the holder, whose click handler passes the bound suggestion
 * back. Because the listener is copied at bind time, rows bound before it is set ignore clicks
 * until they are bound again.
 */
package pl.norravia.mapchooser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.util.MapUrlSigner
import java.util.Locale
import pl.norravia.cee.R

/**
 * Adapter converting [LocationSuggestion] to view holder with preview image
 */
class LocationSuggestionAdapter(val context: Context) :
    RecyclerView.Adapter<LocationSuggestionAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val image = itemView.findViewById<ImageView>(R.id.image)
        val text = itemView.findViewById<TextView>(R.id.text)
        val subtext = itemView.findViewById<TextView>(R.id.subtext)

        /**
         * The suggestion last bound to this row; while it is null, clicks do nothing.
         */
        var data: LocationSuggestion? = null
        var listener: ((LocationSuggestion) -> Unit)? = null

        init {
            itemView.setOnClickListener {

                data?.let { data ->
                    listener?.invoke(data)
                }
            }
        }
    }

    private val inflater = LayoutInflater.from(context)

    private val data = arrayListOf<LocationSuggestion>()

    var locationSelectListener: ((LocationSuggestion) -> Unit)? = null

    /**
     * Fills the string-resource template with latitude and longitude twice each plus a key
     * resource, using Locale.US so formatting does not depend on the device locale. It then signs
     * the result with MapUrlSigner.
     */
    private fun getMapPreviewUrl(latitudeAsString: String, longitudeAsString: String): String {

        val unsignedUrl = String.format(
            Locale.US,
            context.getString(R.string.url_google_map_preview),
            latitudeAsString, longitudeAsString,
            latitudeAsString, longitudeAsString,
            context.getString(R.string.STATIC_AND_DIRECTION_API_KEY)
        )

        return MapUrlSigner.signRequest(
            unsignedUrl,
            context.getString(R.string.STATIC_AND_DIRECTION_SECRET)
        )
    }

    override fun getItemCount() = data.size

    fun setData(data: List<LocationSuggestion>) {
        this.data.clear()
        this.data.addAll(data)
        // The whole list is swapped, so every visible row is rebound instead of individual items
        // being animated.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].let { suggestion ->

            holder.image?.let { image ->

                val url = getMapPreviewUrl(
                    suggestion.latitude.toString(),
                    suggestion.longitude.toString()
                )

                // An empty signed URL falls back to a bundled location drawable; Coil accepts
                // either a resource id or a URL as data, hence the Any type.
                val previewData: Any = if (url.isEmpty())
                    com.norravia.ui.R.drawable.olx_ic_location_bg
                else
                    url

                Coil.imageLoader(image.context).enqueue(
                    ImageRequest.Builder(image.context)
                        .data(previewData)
                        .target(image)
                        .build()
                )

            }

            holder.text?.text = suggestion.text
            holder.subtext?.text = suggestion.shortText

            holder.data = suggestion
            holder.listener = locationSelectListener
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.list_map_item_search, parent, false)

        return ViewHolder(view)
    }
}
