package pl.velvolin.features.safedeal.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import pl.norravia.cee.R

/**
 * Options of the posting form's delivery section as a single choice of radio buttons; a tap selects one and tells
 * [onChange].
 */
abstract class SingleChoiceListAdapter<T>(
    private val items: List<T>,
    private val label: (T) -> String,
) : RecyclerView.Adapter<SingleChoiceListAdapter.ViewHolder>() {

    protected var onChange: (() -> Unit)? = null

    private var selected = RecyclerView.NO_POSITION

    /** Selects the first option that [matches] (none if none does) and gives its position. */
    protected fun select(matches: (T) -> Boolean): Int {
        selected = items.indexOfFirst(matches)
        notifyDataSetChanged()
        return selected.coerceAtLeast(0)
    }

    fun getSelected(): T? = items.getOrNull(selected)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_safedeal_weight, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.button.text = label(items[position])
        holder.button.isChecked = position == selected
        holder.button.setOnClickListener {
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onChange?.invoke()
        }
    }

    class ViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
