package pl.velvolin.interfaces

import pl.velvolin.data.GalleryPhoto

/**
 * The host of a photo gallery (the photo choosers), told of each photo the user picks or unpicks;
 * a gallery changes its selection only when the host accepts the change.
 */
interface GallerySelectionListener {
    fun onImageAdded(fragmentName: String, photo: GalleryPhoto): Boolean

    fun onImageRemoved(fragmentName: String, photo: GalleryPhoto): Boolean

    fun showCamera() {}

    fun showGalleryTab() {}
}
