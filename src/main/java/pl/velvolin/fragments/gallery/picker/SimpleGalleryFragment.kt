package pl.velvolin.fragments.gallery.picker

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.GridView
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import pl.tablica.R
import pl.velvolin.data.GalleryPhoto

/**
 * A grid of the device's photos, newest first, read from the media store; [loadData] shows one
 * folder or, without a path, all of them.
 */
@AndroidEntryPoint
open class SimpleGalleryFragment : Hilt_SimpleGalleryFragment() {

    protected lateinit var grid: GridView
    protected var adapter: CursorAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        grid = inflater.inflate(R.layout.fragment_photo_chooser, container, false) as GridView
        adapter = GalleryCursorAdapter(requireContext()).also { grid.adapter = it }
        return grid
    }

    override fun onDestroyView() {
        // Closes the shown cursor with the view.
        adapter?.changeCursor(null)
        adapter = null
        super.onDestroyView()
    }

    open fun bindViewHolder(holder: GalleryPhotoViewHolder, photo: GalleryPhoto) {
        holder.image.load(File(photo.path))
    }

    fun getPhoto(cursor: Cursor) = GalleryPhoto(
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
    )

    /**
     * Shows the photos directly in the folder [bucketPath] (not in its subfolders), or all photos
     * when it is null; without the media permission the grid stays empty.
     */
    fun loadData(bucketPath: String? = null) {
        val context = context ?: return
        val selection = bucketPath?.let { "${MediaStore.Images.Media.DATA} LIKE ? AND ${MediaStore.Images.Media.DATA} NOT LIKE ?" }
        val selectionArgs = bucketPath?.let { arrayOf("$it/%", "$it/%/%") }
        val cursor = try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
                selection,
                selectionArgs,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )
        } catch (exc: SecurityException) {
            null
        }
        adapter?.changeCursor(cursor)
    }

    private inner class GalleryCursorAdapter(context: Context) : CursorAdapter(context, null, 0) {
        override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.grid_selection, parent, false).apply {
                tag = GalleryPhotoViewHolder(this)
            }

        override fun bindView(view: View, context: Context, cursor: Cursor) {
            bindViewHolder(view.tag as GalleryPhotoViewHolder, getPhoto(cursor))
        }
    }
}
