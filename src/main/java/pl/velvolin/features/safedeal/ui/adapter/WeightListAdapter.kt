package pl.velvolin.features.safedeal.ui.adapter

import pl.velvolin.features.safedeal.domain.model.SellerConfig.Parameter.WeightSelector.Weight

/** The weight classes of the posting form's delivery section; a tap selects one and tells onChangeWeightClick. */
class WeightListAdapter(weights: List<Weight>) : SingleChoiceListAdapter<Weight>(weights, Weight::label) {

    var onChangeWeightClick: (() -> Unit)?
        get() = onChange
        set(value) { onChange = value }

    /** Selects the class whose range holds the weight in grams (none if no class does) and gives its position. */
    fun setWeight(weight: Int): Int = select { weight in it.weightRangeInGrams }
}
