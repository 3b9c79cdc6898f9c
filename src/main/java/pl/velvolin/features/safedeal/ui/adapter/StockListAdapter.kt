package pl.velvolin.features.safedeal.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import pl.norravia.cee.R
import pl.velvolin.features.safedeal.domain.model.SellerConfig.Parameter.Radio.Item

/**
 * The stock options of the posting form's delivery section as a single choice; a tap selects one and tells
 * onChangeStockClick.
 */
class StockListAdapter(private val items: List<Item>) : RecyclerView.Adapter<StockListAdapter.ViewHolder>() {

    var onChangeStockClick: (() -> Unit)? = null

    private var selected = RecyclerView.NO_POSITION

    /** Selects the option with this code (none if no option has it) and gives its position. */
    fun setStock(stock: Int): Int {
        selected = items.indexOfFirst { it.code == stock }
        notifyDataSetChanged()
        return selected.coerceAtLeast(0)
    }

    fun getSelected(): Item? = items.getOrNull(selected)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_safedeal_weight, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.button.text = items[position].label
        holder.button.isChecked = position == selected
        holder.button.setOnClickListener {
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onChangeStockClick?.invoke()
        }
    }

    class ViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
