package pl.velvolin.interfaces

import pl.velvolin.data.GalleryPhoto

/**
 * A gallery whose selection is changed from outside it, without asking its host.
 */
interface GalleryUpdateListener {
    fun onDataSetChange()

    fun addItem(photo: GalleryPhoto)

    fun removeItem(photo: GalleryPhoto)
}
