/*
 * No-argument callback that forwards to the map click listener's onClick, passing the stored map
 * position widget captured at construction.
 */
package pl.velvolin.app.ad.fragment

import pl.velvolin.app.ad.views.AdUserMapPositionWidget
import pl.velvolin.fragments.advert.MapOnClickListener

private class AdFragmentAdMapClickAction(private val mapClickListener: MapOnClickListener, private val widget: AdUserMapPositionWidget): () -> Unit {
    override fun invoke() = mapClickListener.onClick(widget)
}
