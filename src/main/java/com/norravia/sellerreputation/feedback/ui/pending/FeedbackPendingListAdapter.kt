/*
 * Shows pending-feedback entries in a RecyclerView, with the list diffing done by ListAdapter.
 * Each row inflates view_feedback_pending. On bind the adapter turns the entry into the holder's
 * Data with one shared background color and hands the holder per-item callbacks for dismiss and
 * rate.
 */
package com.norravia.sellerreputation.feedback.ui.pending

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.feedback.ui.PendingFeedbackEntry

internal class FeedbackPendingListAdapter(
    private val backgroundColor: Int,
    private val dismissListener: ((PendingFeedbackEntry) -> Unit)?,
    private val rateListener: ((PendingFeedbackEntry) -> Unit)?
) : ListAdapter<PendingFeedbackEntry, FeedbackPendingViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: FeedbackPendingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            FeedbackPendingViewHolder.Data(
                backgroundColorRes = backgroundColor,
                sellerName = item.sellerName,
                sellerImageUrl = item.sellerImageUrl,
                showPhoto = item.sellerShowPhoto,
                adImageUrl = item.adPreviewImageUrl
            ),
            dismissListener = { dismissListener?.invoke(item) },
            rateListener = { rateListener?.invoke(item) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackPendingViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.view_feedback_pending, parent, false)
        return FeedbackPendingViewHolder(rootView)
    }
}
