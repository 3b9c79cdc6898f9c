package pl.velvolin.features.safedeal.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import pl.norravia.cee.R
import pl.velvolin.features.safedeal.domain.model.SellerConfig.Parameter.WeightSelector.Weight

/**
 * The weight classes of the posting form's delivery section as a single choice; a tap selects one and tells
 * onChangeWeightClick.
 */
class WeightListAdapter(private val weights: List<Weight>) : RecyclerView.Adapter<WeightListAdapter.ViewHolder>() {

    var onChangeWeightClick: (() -> Unit)? = null

    private var selected = RecyclerView.NO_POSITION

    /** Selects the class whose range holds the weight in grams (none if no class does) and gives its position. */
    fun setWeight(weight: Int): Int {
        selected = weights.indexOfFirst { weight in it.weightRangeInGrams }
        notifyDataSetChanged()
        return selected.coerceAtLeast(0)
    }

    fun getSelected(): Weight? = weights.getOrNull(selected)

    override fun getItemCount() = weights.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_safedeal_weight, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.button.text = weights[position].label
        holder.button.isChecked = position == selected
        holder.button.setOnClickListener {
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onChangeWeightClick?.invoke()
        }
    }

    class ViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
