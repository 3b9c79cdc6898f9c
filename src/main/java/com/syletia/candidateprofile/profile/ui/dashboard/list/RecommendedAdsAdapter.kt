/*
 * Shows recommended ads as rows in a RecyclerView, using data binding for each row. The list comes
 * in through setItems, and getItemCount and onBindViewHolder read it by position.
 * onCreateViewHolder inflates a RowRecommendedAdBinding and wraps it in a RecommendationViewHolder
 * that carries the adapter's callback and locale. When a row is bound, it receives its
 * recommendation, the locale and a click handler that forwards ad clicks to the callback.
 */
package com.syletia.candidateprofile.profile.ui.dashboard.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syletia.candidateprofile.CandidateProfileRecommendationsQuery
import com.syletia.candidateprofile.databinding.RowRecommendedAdBinding
import com.syletia.candidateprofile.profile.ui.dashboard.recommendations.RecommendationCallback
import com.shared.binding.BindableAdapter
import java.util.Locale

class RecommendedAdsAdapter(
    private val callback: RecommendationCallback,
    private val locale: Locale
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<CandidateProfileRecommendationsQuery.Recommendation>> {

    /**
     * Starts empty, so the adapter reports zero rows until setItems is called.
     */
    private var items: List<CandidateProfileRecommendationsQuery.Recommendation> = listOf()

    /**
     * Only the stored reference is swapped; later reads of getItemCount and positions use the list
     * passed here.
     */
    override fun setItems(items: List<CandidateProfileRecommendationsQuery.Recommendation>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder creates RecommendationViewHolder for every
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommendationViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = RowRecommendedAdBinding.inflate(layoutInflater, parent, false)

        return RecommendationViewHolder(callback, locale, binding)
    }

    class RecommendationViewHolder(
        private val callback: RecommendationCallback,
        private val locale: Locale,
        val binding: RowRecommendedAdBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(recommendation: CandidateProfileRecommendationsQuery.Recommendation) {
            binding.item = recommendation
            binding.locale = locale
            // The adId and source from the layout's click go to the callback unchanged.
            binding.setOnAdClicked { adId, source -> callback.onAdClicked(adId, source) }
        }
    }
}
