/*
 * Draws returns service points on a Google map through the clustering library. Single items get an
 * operator-specific pin, and groups of two or more get a count badge. The pin bitmaps for each
 * operator are built once, when the renderer is constructed. The cluster badge reuses one inflated
 * layout and one icon generator for every cluster. The operator prefix in each item id picks its
 * pin.
 */
package com.norravia.delivery.returns.point

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator

class ReturnsMapItemRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ReturnsMapItem>
) :
    DefaultClusterRenderer<ReturnsMapItem>(context, map, clusterManager) {

    private val clusterIconGenerator: IconGenerator = IconGenerator(context)

    /**
     * Each descriptor is rendered once here and shared by every marker of that operator.
     */
    private val operatorsIconMap = mapOf(
        Pair(DeliveryOperator.INPOST, generatePinBitmapDescriptor(R.drawable.ic_pin_inpost)),
        Pair(DeliveryOperator.POCZTA, generatePinBitmapDescriptor(R.drawable.ic_pin_poczta)),
        Pair(DeliveryOperator.RUCH, generatePinBitmapDescriptor(R.drawable.ic_pin_ruch)),
    )

    private var clusterCountView: AppCompatTextView

    init {
        val clusterIcons = LayoutInflater.from(context).inflate(R.layout.layout_cluster, null)
        clusterCountView = clusterIcons.findViewById(com.norravia.delivery.pl.impl.R.id.itemsCount)
        clusterIconGenerator.setContentView(clusterIcons)
        // A null background leaves only the inflated layout visible instead of the generator's
        // default bubble.
        clusterIconGenerator.setBackground(null)
    }

    /**
     * Inflates the pin layout, whose root must be an ImageView or the cast fails. It then renders
     * that layout to a bitmap.
     */
    private fun generatePinBitmapDescriptor(@DrawableRes iconResource: Int): BitmapDescriptor {
        val pinIcon = LayoutInflater.from(context).inflate(R.layout.layout_pin, null)
        (pinIcon as ImageView).setImageResource(iconResource)
        val pinIconGenerator = IconGenerator(context).apply {
            setBackground(null)
            setContentView(pinIcon)
        }
        return BitmapDescriptorFactory.fromBitmap(pinIconGenerator.makeIcon())
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ReturnsMapItem>,
        markerOptions: MarkerOptions
    ) {
        // The shared count view is updated before makeIcon draws the layout, so each badge shows
        // its own cluster's size, e.g. 7 for seven points.
        clusterCountView.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(cluster.size.toString())))
    }

    override fun onBeforeClusterItemRendered(
        item: ReturnsMapItem,
        markerOptions: MarkerOptions
    ) {
        // The item id is prefixed with the operator value, which selects the pin icon
        operatorsIconMap.forEach { (key, value) ->
            if (item.id.startsWith(key.value)) {
                // If no prefix matches, the marker keeps its default icon. If several match, the
                // last match in map insertion order wins.
                markerOptions.icon(value)
            }
        }
    }

    /**
     * A lone point is drawn as its own pin rather than as a cluster of one.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ReturnsMapItem>): Boolean {
        return cluster.size > 1
    }
}
