/*
 * Draws point markers on a Google map through the clustering library. Groups of two or more items
 * become one marker showing their count, and single items get a pin icon chosen by matching their
 * id against each operator's value prefix. Operator pin bitmaps are built once at construction.
 * One inflated cluster layout is shared and reused for every cluster icon, so its count text must
 * be set before each render.
 */
package com.norravia.delivery.pointpicker.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.norravia.delivery.pointpicker.R
import com.norravia.delivery.pointpicker.domain.models.MapItem
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.IconSource

class MapItemRenderer(
    private val context: Context,
    map: GoogleMap,
    providers: List<DeliveryOperatorUnified>,
    clusterManager: ClusterManager<MapItem>,
) : DefaultClusterRenderer<MapItem>(context, map, clusterManager) {

    private val clusterIconGenerator = IconGenerator(context)
    /**
     * Built eagerly, in the order of the providers list, with one pin bitmap per operator. The
     * list order decides which pin wins when several prefixes match.
     */
    private val operatorsIconMap = providers.map { it.value to generatePinBitmapDescriptor(it.icon) }
    private var clusterCountView: AppCompatTextView

    init {
        val multiProfile = LayoutInflater.from(context).inflate(R.layout.layout_cluster, null)
        // The count view is kept so each cluster render can rewrite its text. The !! throws at
        // construction if the layout has no itemsCount view.
        clusterCountView = multiProfile.findViewById<AppCompatTextView>(R.id.itemsCount)!!
        clusterIconGenerator.setContentView(multiProfile)
        // With no background, the icon is only the inflated layout's own content.
        clusterIconGenerator.setBackground(null)
    }

    private fun generatePinBitmapDescriptor(iconSource: IconSource): BitmapDescriptor {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_pin, null)
        // Only resource icons are applied, and other IconSource kinds keep the layout's default
        // image. The cast relies on the pin layout's root being an ImageView.
        if (iconSource is IconSource.Resource) {
            (view as ImageView).setImageResource(iconSource.res)
        }
        // A separate generator per pin leaves the shared cluster generator's content view
        // untouched.
        val iconGeneratorTemp = IconGenerator(context)
        iconGeneratorTemp.setBackground(null)
        iconGeneratorTemp.setContentView(view)
        return BitmapDescriptorFactory.fromBitmap(iconGeneratorTemp.makeIcon())
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapItem>, markerOptions: MarkerOptions) {
        // The text is written before makeIcon, so the bitmap captures the current count, for
        // example 12 for a cluster of twelve items.
        clusterCountView.text = cluster.size.toString()
        val icon = clusterIconGenerator.makeIcon(cluster.size.toString())
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MapItem>): Boolean {
        // A cluster holding one item is drawn as a plain pin.
        return cluster.size > 1
    }

    override fun onBeforeClusterItemRendered(item: MapItem, markerOptions: MarkerOptions) {
        // The loop does not stop at the first hit. For an id "abc1" with operator values "ab" then
        // "abc", both match and "abc" sets the icon last. With no match, the marker keeps its
        // default icon.
        for (entry in operatorsIconMap) {
            if (item.id.startsWith(entry.first)) {
                markerOptions.icon(entry.second)
            }
        }
    }
}
