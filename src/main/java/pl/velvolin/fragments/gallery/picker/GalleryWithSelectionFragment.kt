/*
 * Lets the user pick photos from the gallery grid. It keeps an ordered list of the chosen photos
 * and shows each one's 1-based position as a badge on its cell. Grid clicks go to handleItemClick,
 * which asks the host's GallerySelectionListener to accept an add or remove and changes the list
 * only when it returns true. Every change passes through addPhotoAndUpdateData or
 * removePhotoAndUpdateData, which resync the count and redraw the adapter. The limits and the
 * starting selection come from the arguments on first creation and from the saved state after
 * that.
 */
package pl.velvolin.fragments.gallery.picker

import android.os.Bundle
import android.view.View
import com.norravia.common.legacy.fragments.FragmentListenerHelper
import com.norravia.ui.view.OlxSnackbar
import pl.norravia.cee.R
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.interfaces.GallerySelectionListener
import pl.velvolin.interfaces.GalleryUpdateListener

open class GalleryWithSelectionFragment : SimpleGalleryFragment(), GalleryUpdateListener {
    companion object {
        const val MAX_TO_SELECT_COUNT = "maxToSelectCount"
        const val MAX_OVERALL_COUNT = "maxOverallCount"

        const val INTENT_CURRENT_PHOTOS_KEY = "currentPhotos"

        private const val BUNDLE_CURRENT_PHOTOS_LIST = "currentPhotos"
        private const val BUNDLE_NO_OF_PHOTOS = "numberOfPhoto"
        private const val DEFAULT_MAX_COUNT = 1
    }

    /**
     * Mirrors currentPhotos.size after each update and is compared against maxPhotosToSelectCount
     * in handleItemClick.
     */
    private var numberOfPhoto: Int = 0
    private var currentPhotos: ArrayList<GalleryPhoto> = ArrayList()

    private var maxPhotosToSelectCount = DEFAULT_MAX_COUNT
    /**
     * Null means there is no overall limit. It is used only for the snackbar text and for saving
     * and restoring state.
     */
    private var maxPhotosOverallCount: Int? = null
    private var isSingleSelectionMode: Boolean = false

    private fun addNewPhotoToCurrentSelection(photo: GalleryPhoto) {
        addPhotoAndUpdateData(photo)
    }

    private fun removePhotoFromCurrentSelection(photo: GalleryPhoto) {
        removePhotoAndUpdateData(photo)
    }

    private fun addPhotoAndUpdateData(photo: GalleryPhoto){
        currentPhotos.add(photo)
        updateData()
    }

    private fun removePhotoAndUpdateData(photo: GalleryPhoto){
        currentPhotos.remove(photo)
        updateData()
    }

    /**
     * Redraws the whole adapter so that the badge numbers of the remaining photos shift after a
     * removal.
     */
    private fun updateData() {
        numberOfPhoto = currentPhotos.size
        adapter?.notifyDataSetChanged()
    }

    private fun maximumPhotoReach() {
        if (isAdded){
            // Shows the overall limit when one is set, otherwise the per-selection limit.
            OlxSnackbar.make(requireView(), message = String.format(getString(R.string.photo_max), maxPhotosOverallCount ?: maxPhotosToSelectCount)).show()
        }
    }

    private val fragmentTitle: String
        get() = "all"

    override fun bindViewHolder(holder: GalleryPhotoViewHolder, photo: GalleryPhoto) {
        super.bindViewHolder(holder, photo)
        if (currentPhotos.contains(photo)) {
            // Position in the list becomes the badge, so the third photo picked shows "3".
            // Matching depends on GalleryPhoto equality.
            holder.icon.text = (currentPhotos.indexOf(photo) + 1).toString()
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        grid.setOnItemClickListener { parent, view, position, id ->
            val cursor = adapter?.cursor
            if (cursor != null) {
                // Moves the cursor to the clicked row so that getPhoto reads that row's photo.
                cursor.moveToPosition(position)
                handleItemClick(getPhoto(cursor))
            }
        }
    }

    open fun handleItemClick(photo: GalleryPhoto) {
        val listener = FragmentListenerHelper.getListener(this, GallerySelectionListener::class.java)
        if (isSingleSelectionMode) {
            listener?.onImageAdded(fragmentTitle, photo)
        } else if (currentPhotos.contains(photo)) {
            // A missing listener gives null, which is not true, so the selection is left
            // unchanged.
            if (listener?.onImageRemoved(fragmentTitle, photo) == true){
                removePhotoFromCurrentSelection(photo)
            }
        } else if (numberOfPhoto < maxPhotosToSelectCount) {
            if (listener?.onImageAdded(fragmentTitle, photo) == true){
                addNewPhotoToCurrentSelection(photo)
            }
        } else {
            maximumPhotoReach()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh fragment reads its arguments; a recreated one reads only the state saved in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            arguments?.let { args ->
                handleCurrentPhotoList(args)
                handleMaxPhotosCount(args)
            }

        } else {
            currentPhotos = savedInstanceState.getParcelableArrayList(BUNDLE_CURRENT_PHOTOS_LIST) ?: arrayListOf()
            numberOfPhoto = savedInstanceState.getInt(BUNDLE_NO_OF_PHOTOS)
            maxPhotosToSelectCount = savedInstanceState.getInt(MAX_TO_SELECT_COUNT)
            // getInt returns 0 when no overall limit was saved, and that 0 maps back to null.
            maxPhotosOverallCount = savedInstanceState.getInt(MAX_OVERALL_COUNT).let {
                if (it > 0) it else null
            }
        }
        if (maxPhotosToSelectCount > 1){
            isSingleSelectionMode = false
        }
    }

    private fun handleMaxPhotosCount(args: Bundle) {
        if (args.containsKey(MAX_TO_SELECT_COUNT)){
            // Without this key the limit stays at DEFAULT_MAX_COUNT, which is 1.
            maxPhotosToSelectCount = args.getInt(MAX_TO_SELECT_COUNT, DEFAULT_MAX_COUNT)
        }
        // A missing or non-positive value means there is no overall limit
        maxPhotosOverallCount = args.getInt(MAX_OVERALL_COUNT)
            .let {
                if (it > 0) it else null
            }
    }

    private fun handleCurrentPhotoList(args: Bundle) {
        if (args.containsKey(INTENT_CURRENT_PHOTOS_KEY)) {
            val photos = args.getParcelableArrayList<GalleryPhoto>(INTENT_CURRENT_PHOTOS_KEY)
            if (photos != null) {
                // Appends to the list, which is still empty on first creation.
                currentPhotos.addAll(photos)
                numberOfPhoto = photos.size
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(BUNDLE_CURRENT_PHOTOS_LIST, currentPhotos)
        outState.putInt(BUNDLE_NO_OF_PHOTOS, numberOfPhoto)
        outState.putInt(MAX_TO_SELECT_COUNT, maxPhotosToSelectCount)
        // Stored only when a limit is set, because onCreate treats a missing or zero value as no
        // limit.
        maxPhotosOverallCount?.let {
            outState.putInt(MAX_OVERALL_COUNT, it)
        }
    }

    override fun onDataSetChange() {

    }

    /**
     * Updates the selection from outside the fragment by the same path as clicks, but skips both
     * the listener check and the count limit.
     */
    override fun addItem(photo: GalleryPhoto) {
        addPhotoAndUpdateData(photo)
    }

    override fun removeItem(photo: GalleryPhoto) {
        removePhotoAndUpdateData(photo)
    }
}
