/*
 * Shows abuse reasons as a single-choice list of radio buttons and tracks which one is chosen.
 * setData replaces the list, and a click sets chosenReason. The chosenReason setter refreshes the
 * old and new rows and calls chosenReasonChanged. Binding then styles each row from that choice.
 */
package pl.velvolin.activities.abuse

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norravia.databinding.BindableAdapter
import pl.tablica.R
import pl.velvolin.activities.abuse.data.models.AbuseReasonsModel
import pl.velvolin.activities.abuse.data.models.ReasonModel

class AbuseReasonsAdapter : RecyclerView.Adapter<AbuseReasonsAdapter.ViewHolder>(),
    BindableAdapter<AbuseReasonsModel> {

    /**
     * Rows are matched to reasons by id, both here and in binding. Setting null refreshes the old
     * row but does not call chosenReasonChanged.
     */
    var chosenReason: ReasonModel? = null
        set(value) {
            // An equal value returns early, so no row is refreshed and the callback is not called
            // again.
            if (field == value) return

            val oldChosenReason = field
            if (oldChosenReason != null) {
                val oldPosition = data.indexOfFirst { it.id == oldChosenReason.id }
                notifyItemChanged(oldPosition)
            }

            if (value != null) {
                val newPosition = data.indexOfFirst { it.id == value.id }
                notifyItemChanged(newPosition)
                // The callback runs before field is assigned, so reading chosenReason inside it
                // still gives the previous reason.
                chosenReasonChanged?.invoke(value)
            }

            field = value
        }

    var chosenReasonChanged: ((ReasonModel) -> Unit)? = null

    private var data: List<ReasonModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(pl.norravia.cee.R.layout.radioitem_abuse, parent, false) as RadioButton
        val holder = ViewHolder(view)
        view.setOnClickListener {
            val position = holder.adapterPosition
            // adapterPosition is NO_POSITION while the holder has no current position, for example
            // during a pending data change, and such clicks are ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            chosenReason = data[position]
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.item.apply {
            val isItemChosen = chosenReason?.id == item.id
            val fontStyle = if (isItemChosen) R.font.olx_medium else R.font.olx_regular

            typeface = ResourcesCompat.getFont(context, fontStyle)
            isChecked = isItemChosen
            text = item.label
            // The button's view id becomes the reason id, the same id
            // AbuseViewModel.onCheckedChanged searches for among the loaded reasons.
            id = item.id
        }
    }

    override fun getItemCount() = data.size

    override fun setData(data: AbuseReasonsModel?) {
        // A null model shows an empty list, and chosenReason is left unchanged.
        this.data = data?.reasons ?: emptyList()
        notifyDataSetChanged()
    }

    class ViewHolder(val item: RadioButton) : RecyclerView.ViewHolder(item)
}
