/*
 * Builds and binds the tile that reports a spelling-corrected search and offers the original query
 * instead. Binding fetches a Locale from the Hilt singleton graph, renders the HTML label built
 * from the item, and underlines the original query. A tap on the underlined query hands the
 * original query to the listener.
 */
package com.norravia.listing.tile

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale

class SpellingCorrectionTileView(val listener: SpellingCorrectionTile.SpellingCorrectionListener) :
    ViewHolderFactory<SpellingCorrectionTileViewHolder, SpellingCorrectionTile> {

    override fun getViewHolder(viewGroup: ViewGroup): SpellingCorrectionTileViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_spelling_correction_tile, viewGroup, false)
        return SpellingCorrectionTileViewHolder(view)
    }

    override fun populateViewHolder(
        viewHolder: SpellingCorrectionTileViewHolder,
        position: Int,
        item: SpellingCorrectionTile
    ) {
        val context = viewHolder.label.context
        // Hilt entry points are resolved from the application context, so the locale comes from
        // the singleton component. The lookup runs again on every bind.
        val locale = EntryPoints.get(context.applicationContext, LocaleProvider::class.java).getLocale()
        viewHolder.label.text =
            HtmlCompat.fromHtml(getLabel(item, context, locale), HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewHolder.originalQuery.apply {
            val constance = SpannableString(item.originalQuery)
            // The span covers the whole query, so an empty query gets a zero-length span and shows
            // nothing to tap.
            constance.setSpan(UnderlineSpan(), 0, constance.length, 0)
            text = constance
            setOnClickListener { listener.onDisableSpellingCorrection(item.originalQuery) }
        }
        val params = viewHolder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }
    }

    /**
     * Lets this factory, which is not injected itself, pull a Locale out of the Hilt
     * SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LocaleProvider {
        fun getLocale(): Locale
    }
}
