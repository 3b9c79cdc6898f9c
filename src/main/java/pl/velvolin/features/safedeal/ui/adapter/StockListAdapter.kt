package pl.velvolin.features.safedeal.ui.adapter

import pl.velvolin.features.safedeal.domain.model.SellerConfig.Parameter.Radio.Item

/** The stock options of the posting form's delivery section; a tap selects one and tells onChangeStockClick. */
class StockListAdapter(items: List<Item>) : SingleChoiceListAdapter<Item>(items, Item::label) {

    var onChangeStockClick: (() -> Unit)?
        get() = onChange
        set(value) { onChange = value }

    /** Selects the option with this code (none if no option has it) and gives its position. */
    fun setStock(stock: Int): Int = select { it.code == stock }
}
