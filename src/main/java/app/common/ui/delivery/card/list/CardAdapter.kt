package app.common.ui.delivery.card.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.norravia.cee.databinding.ItemDeliveryCardManagementBinding
import pl.velvolin.features.safedeal.domain.model.CardModel

/**
 * The user's saved cards, one row each; a tap chooses the row's card (at first the one the server marks selected).
 * With delivery controls each row has a delete button: it tells [cardRemoveListener] and asks [onDeleteClick] to confirm.
 * [cards] is the caller's list itself, so a removal there shows after notifyDataSetChanged.
 */
class CardAdapter(
    private val cards: List<CardModel>,
    private val isDeliveryControls: Boolean,
    private val cardRemoveListener: ((card: CardModel) -> Unit)?,
    private val onDeleteClick: (CardModel) -> Unit,
) : RecyclerView.Adapter<CardAdapter.ViewHolder>() {

    var selectedCard: CardModel? = cards.firstOrNull { it.isSelected }
        private set

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDeliveryCardManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = cards[position]
        with(holder.binding) {
            this.card = card
            executePendingBindings()
            root.isActivated = card == selectedCard
            root.setOnClickListener {
                selectedCard = card
                notifyDataSetChanged()
            }
            deleteBtn.isVisible = isDeliveryControls
            deleteBtn.setOnClickListener {
                cardRemoveListener?.invoke(card)
                onDeleteClick(card)
            }
        }
    }

    class ViewHolder(val binding: ItemDeliveryCardManagementBinding) : RecyclerView.ViewHolder(binding.root)
}
