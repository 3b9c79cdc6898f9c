/*
 * Draws the clustered map markers: a single service point gets a pin chosen by its delivery
 * operator, and a group of two or more gets a bubble showing how many points it holds. Pin bitmaps
 * are built once per operator when the renderer is made. Cluster bitmaps are redrawn from one
 * shared inflated layout whose count text is set just before each icon is made.
 */
package com.norravia.delivery.rebuild.geolocation.map

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.norravia.delivery.rebuild.R
import com.norravia.delivery.rebuild.geolocation.DeliveryOperator

class ClusterItemRenderer(
    googleMap: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    deliveryOperators: List<DeliveryOperator>,
    private val context: Context
) : DefaultClusterRenderer<ClusterItem>(context, googleMap, clusterManager) {
    /**
     * Keyed by operator id, so if two operators share an id the later one's pin wins. An id with
     * no entry gives a null icon in onBeforeClusterItemRendered.
     */
    private val deliveryOperatorIcons =
        deliveryOperators.associate { it.id to it.icon.generatePinBitmapDescriptor() }
    private val clusterIconGenerator = IconGenerator(context)
    /**
     * Both cluster callbacks share this view, so its text must be set right before each makeIcon
     * call or the bitmap would show the previous cluster's count.
     */
    private var clusterCountView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_cluster, null)
        clusterCountView = view.findViewById<TextView>(R.id.itemsCount)!!
        clusterIconGenerator.setContentView(view)
        clusterIconGenerator.setBackground(null)
    }

    /**
     * Treats the receiver as an image resource id, shows it in the pin layout with no background
     * and snapshots that view into a bitmap.
     */
    private fun Int.generatePinBitmapDescriptor() =
        LayoutInflater.from(context).inflate(
            R.layout.layout_pin,
            null
        ).let { it as ImageView }.run {
            setImageResource(this@generatePinBitmapDescriptor)
            IconGenerator(context).apply {
                setBackground(null)
                setContentView(this@run)
            }.let { generator ->
                BitmapDescriptorFactory.fromBitmap(generator.makeIcon())
            }
        }

    public override fun onBeforeClusterItemRendered(clusterItem: ClusterItem, markerOptions: MarkerOptions) {
        // The operator id comes from the marker snippet, so an item whose snippet is null throws
        // here.
        markerOptions.icon(deliveryOperatorIcons[clusterItem.deliveryOperatorId])
    }

    public override fun onBeforeClusterRendered(
        cluster: Cluster<ClusterItem>,
        markerOptions: MarkerOptions
    ) {
        val items = cluster.size
        clusterCountView.text = items.toString()
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                clusterIconGenerator.makeIcon(items.toString())
            )
        )
    }

    public override fun onClusterUpdated(cluster: Cluster<ClusterItem>, marker: Marker) {
        val items = cluster.size
        clusterCountView.text = items.toString()
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(items.toString())))
    }

    /**
     * A cluster of exactly one item is drawn as a plain operator pin, not a count bubble.
     */
    public override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>) = cluster.size > 1
}
