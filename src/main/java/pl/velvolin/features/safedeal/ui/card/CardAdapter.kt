/*
 * Adapts a list of CardModel for a spinner-style dropdown and puts a synthetic placeholder row at
 * position 0 ahead of the real cards. getCount, getPosition and getItem all shift indices by one
 * so callers see the placeholder as a normal row. The placeholder maps to a null item, and both
 * view methods use that to show empty-state text or hide the text and icon.
 */
package pl.velvolin.features.safedeal.ui.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.view.isGone
import pl.norravia.cee.R
import pl.norravia.cee.databinding.CardListItemWithIconBinding
import pl.norravia.cee.databinding.CardListItemWithIconDropdownBinding
import pl.velvolin.features.safedeal.domain.model.CardModel

class CardAdapter(c: Context) : ArrayAdapter<CardModel>(c, R.layout.card_list_item_with_icon, R.id.text) {
    /**
     * A null item (the placeholder) shows the empty-state string instead of a card number.
     */
    private fun getText(item: CardModel?) = item?.formattedCardNumber ?: context.getString(com.norravia.ui.R.string.delivery_ua_card_dropdown_select_card_empty_state)

    override fun getCount(): Int {
        // One extra row for the placeholder, so an empty list still has a count of 1.
        return super.getCount() + 1
    }

    private fun isPlaceHolder(position: Int) = position == 0

    override fun getPosition(item: CardModel?): Int {
        // The super method returns -1 for a card that is not in the list, so it maps to 0: the
        // placeholder row.
        return super.getPosition(item) + 1
    }

    override fun getItem(position: Int): CardModel? {
        // Position 3 returns the card stored at index 2; position 0 never reaches the underlying
        // list.
        return if (isPlaceHolder(position)) null else super.getItem(position - 1)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): LinearLayout {
        val binding =
            if (convertView == null) {
                CardListItemWithIconDropdownBinding.inflate(LayoutInflater.from(context), parent, false)
            } else {
                CardListItemWithIconDropdownBinding.bind(convertView)
            }

        val item = getItem(position)
        binding.text.text = getText(item)
        // In the open dropdown, the placeholder row shows neither text nor icon.
        binding.text.isGone = isPlaceHolder(position)
        // Resource 0 clears the icon for the placeholder's null item.
        binding.icon.setImageResource(item?.brandIcon ?: 0)
        binding.icon.isGone = isPlaceHolder(position)

        return binding.root
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): LinearLayout {
        val binding =
            if (convertView == null) {
                CardListItemWithIconBinding.inflate(LayoutInflater.from(context), parent, false)
            } else {
                CardListItemWithIconBinding.bind(convertView)
            }

        val item = getItem(position)
        // Unlike the dropdown, the collapsed view keeps the empty-state text visible for the
        // placeholder and hides only its icon.
        binding.text.text = getText(item)
        binding.icon.setImageResource(item?.brandIcon ?: 0)
        binding.icon.isGone = isPlaceHolder(position)

        return binding.root
    }
}
