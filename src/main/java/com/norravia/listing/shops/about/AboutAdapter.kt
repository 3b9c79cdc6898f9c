/*
 * Shows shop about sections in a RecyclerView, fed through BindableAdapter.setData. Every row is
 * inflated as a ShopsAboutUsBinding and bound by AboutUsViewHolder, which takes the ABOUT_US
 * content out of a details section.
 */
package com.norravia.listing.shops.about

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.norravia.databinding.BindableAdapter
import com.norravia.listing.shops.databinding.ShopsAboutUsBinding
import com.norravia.listing.shops.models.about.AboutSection
import com.norravia.listing.shops.models.about.Content

class AboutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<AboutSection>> {

    private var data: List<AboutSection> = emptyList()

    /**
     * Sets aboutUs to null when the ABOUT_US content is missing or is not Content.AboutUs, so a
     * recycled row does not keep old text.
     */
    internal class AboutUsViewHolder(
        binding: ShopsAboutUsBinding
    ) : ViewHolder<ShopsAboutUsBinding, AboutSection.DetailsSection>(binding = binding) {
        override fun bind(item: AboutSection.DetailsSection) {
            item.findByType(Content.ContentType.ABOUT_US).let {
                binding.aboutUs = if (it is Content.AboutUs) {
                    it
                } else {
                    null
                }
            }
        }
    }

    abstract class ViewHolder<T: ViewDataBinding, V: AboutSection>(
        val aboutCallback: AboutSectionsInterface? = null,
        val binding: T
    ): RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: V)
    }

    /**
     * The type number is reported, but onCreateViewHolder ignores viewType and inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.typeNumber

    override fun getItemCount(): Int = data.size

    /**
     * Null becomes an empty list, and this method sends no change notification.
     */
    override fun setData(data: List<AboutSection>?) {
        this.data = data.orEmpty()
    }

    /**
     * Both casts expect every holder to be AboutUsViewHolder and every section to be a
     * DetailsSection; another section type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as AboutUsViewHolder).bind(data[position] as AboutSection.DetailsSection)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ShopsAboutUsBinding.inflate(layoutInflater, parent, false)
        return AboutUsViewHolder(binding = binding)
    }
}
