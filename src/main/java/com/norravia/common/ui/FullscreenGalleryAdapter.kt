/*
 * Shows a fixed list of photo URLs full screen, one RecyclerView item per URL, each loaded with
 * Coil into its ImageView. The list is submitted once, at construction. DiffCallback treats equal
 * strings as the same item with the same content. Each view holder wires the swipe-up callback
 * into its SwipeUpDetectorLayout once, when it is created. Each bind enqueues an image request
 * whose listener hides the progress view and shows the photo when loading ends.
 */
package com.norravia.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.norravia.ui.R

class FullscreenGalleryAdapter(
    private val photos: List<String>,
    private val onSwipeUp: () -> Unit = {}
) : ListAdapter<String, FullscreenGalleryAdapter.PhotoViewHolder>(DiffCallback()) {

    init {
        // Submitting from init makes the photos available as soon as the adapter exists; nothing
        // else here submits a new list.
        submitList(photos)
    }

    // The id comes from the URL's hashCode, so duplicate URLs get the same id and different URLs
    // can collide. RecyclerView only uses it when stable ids are turned on.
    override fun getItemId(position: Int): Long = currentList[position].hashCode().toLong()

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photoview, parent, false)
        return PhotoViewHolder(itemView, onSwipeUp)
    }

    // Both checks compare the strings by equality, so a changed URL is seen as one item removed
    // and another inserted, never as an update in place.
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    }

    class PhotoViewHolder(itemView: View, private val onSwipeUp: () -> Unit) : RecyclerView.ViewHolder(itemView) {
        val swipeUpFrame: SwipeUpDetectorLayout = itemView.findViewById(R.id.swipeDetector)
        val photo: ImageView = itemView.findViewById(R.id.photo)
        val progress: View = itemView.findViewById(R.id.progress)

        init {
            // Set once per holder, so a recycled holder keeps the same callback for whatever URL
            // it binds next.
            swipeUpFrame.onSwipeUp = onSwipeUp
        }

        /**
         * Each bind enqueues a new request into the same target view; on failure the error
         * drawable is shown in the photo and the progress view is hidden.
         */
        fun bind(url: String?) {
            val request = ImageRequest.Builder(photo.context)
                .data(url)
                .target(photo)
                .apply {
                    // The error drawable is drawn into the photo view when the request fails.
                    error(R.drawable.olx_ic_paging_error)
                    listener(
                        object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {
                                // No operation
                            }

                            override fun onCancel(request: ImageRequest) {
                                // No operation
                            }

                            // Both error and success hide the progress view and show the photo.
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                progress.visibility = View.GONE
                                photo.visibility = View.VISIBLE
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                progress.visibility = View.GONE
                                photo.visibility = View.VISIBLE
                            }
                        }
                    )
                }
                .build()
            // The request is built with the photo view as its target, so Coil writes the result
            // straight into that view.
            Coil.imageLoader(photo.context).enqueue(request)
        }
    }
}
