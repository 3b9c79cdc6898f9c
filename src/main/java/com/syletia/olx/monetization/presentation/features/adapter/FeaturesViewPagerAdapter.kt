/*
 * Supplies a classic ViewPager with one page per feature description, building each page on demand
 * and removing it when the pager discards it. instantiateItem inflates the page layout, wraps it
 * in FeatureViewHolder to find its child views, and fills in the title, HTML-converted text, an
 * image chosen by feature type and an optional Compose benefits list. It then adds the root view
 * to the container and returns that same view as the page key. isViewFromObject and destroyItem
 * rely on the key being the root view itself.
 */
package com.syletia.olx.monetization.presentation.features.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.FeatureType
import com.syletia.olx.monetization.domain.model.FeatureDescription
import com.syletia.olx.monetization.presentation.features.FeatureBenefits
import androidx.compose.ui.platform.ComposeView

class FeaturesViewPagerAdapter(
    private val context: Context,
    private val features: List<FeatureDescription>
) : PagerAdapter() {

    /**
     * Created on first use, when the first page is instantiated, from the context passed in.
     */
    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(
            context
        )
    }

    private fun fillViewHolder(viewHolder: FeatureViewHolder, featureDescription: FeatureDescription) {
        viewHolder.title.text = featureDescription.title
        viewHolder.info.text = featureDescription.description.htmlToSpanned()

        // Any type not listed here throws, so a page for a new FeatureType fails on creation until
        // it gets its own drawable branch.
        when (featureDescription.type) {
            FeatureType.CUSTOMIZED_AD_PAGE -> viewHolder.image.setImageResource(R.drawable.feature_customized_ad)
            FeatureType.PROFESSIONAL_BUSINESS_PAGE -> viewHolder.image.setImageResource(R.drawable.feature_professional_business_page)
            FeatureType.BUSINESS_PAGE -> viewHolder.image.setImageResource(R.drawable.feature_business_page)
            FeatureType.BONUS_POINTS -> viewHolder.image.setImageResource(R.drawable.feature_bonus_points)
            FeatureType.REFRESH_AD -> viewHolder.image.setImageResource(com.syletia.olx.monetization.R.drawable.feature_refresh_ad)
            FeatureType.EMPLOYER_PANEL -> viewHolder.image.setImageResource(com.syletia.olx.monetization.R.drawable.feature_employer_panel)
            FeatureType.MULTI_SALES -> viewHolder.image.setImageResource(com.syletia.olx.monetization.R.drawable.feature_multi_sales)
            else -> throw IllegalArgumentException("Unsupported/unknown feature!")
        }

        // Compose content is set only when benefits exist; otherwise the ComposeView stays empty.
        if (featureDescription.benefits.isNotEmpty()) {
            viewHolder.benefits.withOlxTheme {
                FeatureBenefits(benefits = featureDescription.benefits)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return features.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager passes positions from 0 until getCount(); for example, three features give
        // positions 0 to 2.
        val feature = features [position]

        // attachToRoot is false, so the view takes the container's layout params but is added
        // once, explicitly, below.
        val itemView = layoutInflater.inflate(
            R.layout.feature_description,
            container,
            false
        )
        val viewHolder = FeatureViewHolder(itemView)

        fillViewHolder(viewHolder, feature)
        container.addView(viewHolder.root)
        return viewHolder.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * Each lookup runs once per page; a missing id throws when assigned to these non-null
     * properties.
     */
    inner class FeatureViewHolder(val root: View) {

        val title: TextView = root.findViewById(R.id.featureTitle)

        val info: TextView = root.findViewById(R.id.featureInfo)

        val image: ImageView = root.findViewById(R.id.featureImage)

        val benefits: ComposeView = root.findViewById(R.id.featureBenefits)
    }
}
