/*
 * Inflates one photo tile and keeps its image, retry button, main-photo highlight and
 * drag-and-drop handling in step with the caller's upload calls. Images load on a coroutine scope
 * tied to the main dispatcher, through the ImageView loadImage extension. Each upload call sets a
 * ViewHolderState value and adjusts listeners or the retry button. Only the error call shows the
 * retry button. The drop listener reports positions from the index field, which the caller must
 * keep current.
 */
package pl.velvolin.fragments.postad

import android.content.Context
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.olx.posting.domain.ImageRotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.norravia.cee.R

class PhotoViewHolder(
    context: Context,
    parentContainer: ViewGroup?,
    private val dispatchers: AppCoroutineDispatchers
) {

    enum class ViewHolderState {
        None, StartUploading, InProgress, WaitingInQueue, EndSuccessfully, EndWithFail
    }

    /**
     * The scope runs on the main dispatcher, so the bitmap loadImage returns after its IO switch
     * is applied on the main thread.
     */
    private val coroutineScope = CoroutineScope(dispatchers.main)
    private var state = ViewHolderState.None

    /**
     * The tile is inflated with attachToRoot false, so the caller decides when to add it to
     * parentContainer.
     */
    val container: ViewGroup = (LayoutInflater.from(context)
        .inflate(R.layout.scrollitem_photo, parentContainer, false) as ViewGroup)

    val image: ImageView = container.findViewById(R.id.image)
    private val retryButton: View = container.findViewById(R.id.retryButton)
    private val mainImageHighlight: View = container.findViewById(R.id.mainImageHighlight)

    /**
     * This size is passed as both the minimum width and the minimum height, so decoding targets a
     * square box.
     */
    private val photoBoxSize =
        context.resources.getDimensionPixelSize(R.dimen.photo_box_size)

    /**
     * This is the position reported as the drop target, and the caller must update it when tiles
     * move.
     */
    var index: Int = 0

    init {
        container.isClickable = true
    }

    fun loadPhotoImage(
        photoPath: String,
        rotation: ImageRotation,
    ) {
        coroutineScope.launch {
            // The posting rotation is converted to the images library's type through its degrees,
            // so 90 becomes fromDegrees(90).
            image.loadImage(
                dispatchers,
                photoPath,
                photoBoxSize,
                pl.norravia.android.images.ImageRotation.fromDegrees(rotation.degrees)
            )
        }
    }

    fun setMainPhoto(enabled: Boolean) {
        mainImageHighlight.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setPhotoWaitInQueueForUpload() {
        state = ViewHolderState.WaitingInQueue
        // The tile stays clickable from init, but a click does nothing while the photo is queued.
        container.setOnClickListener(null)
        retryButton.visibility = View.GONE
    }

    fun setPhotoStartUploading() {
        state = ViewHolderState.StartUploading
        retryButton.visibility = View.GONE
        // Dropping the long-click listener stops new drags from starting once the upload begins.
        container.setOnLongClickListener(null)
    }

    fun updateProgressTextOnPhotoTile() {
        state = ViewHolderState.InProgress
    }

    fun setPhotoUploadedSuccessfully() {
        state = ViewHolderState.EndSuccessfully
        retryButton.visibility = View.GONE
    }

    /** A tile's long-press drag dropped here calls [onDrop] with the dragged tile's index (the drag's text) and this one's. */
    fun setOnDragListener(onDrop: (start: Int, target: Int) -> Unit) {
        container.setOnDragListener { _, event ->
            if (event.action == DragEvent.ACTION_DROP) {
                // A drop whose text is "2" on the tile with index 5 calls onDrop(2, 5); missing
                // clip data or non-numeric text is ignored.
                event.clipData?.getItemAt(0)?.text?.toString()?.toIntOrNull()?.let { start -> onDrop(start, index) }
            }
            // Returning true for every event keeps this tile receiving the drag's later events,
            // including the drop.
            true
        }
    }

    fun setPhotoUploadedWithError() {
        state = ViewHolderState.EndWithFail
        retryButton.visibility = View.VISIBLE
    }
}
