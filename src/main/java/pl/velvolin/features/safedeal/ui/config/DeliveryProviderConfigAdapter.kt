package pl.velvolin.features.safedeal.ui.config

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norravia.ui.R
import pl.norravia.cee.databinding.ItemDeliveryProviderConfigBinding
import pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig
import pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod

/**
 * The seller's shipping methods, each with a switch; a toggle hands the method with its new
 * enabled state, and its row position, to [onConfigChanged].
 */
class DeliveryProviderConfigAdapter(
    private val onConfigChanged: (ShippingMethodConfig, Int) -> Unit
) : RecyclerView.Adapter<DeliveryProviderConfigAdapter.ViewHolder>() {

    private var items: List<ShippingMethodConfig> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ShippingMethodConfig>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemDeliveryProviderConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(private val binding: ItemDeliveryProviderConfigBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(config: ShippingMethodConfig) {
            // The listener is cleared while binding, so setting the bound state is not taken for a
            // user's toggle.
            binding.shippingSwitch.setOnCheckedChangeListener(null)
            binding.shippingMethodConfig = config
            binding.executePendingBindings()
            binding.shippingSwitch.setOnCheckedChangeListener { _, isChecked ->
                onConfigChanged(config.copy(enabled = isChecked), bindingAdapterPosition)
            }
        }
    }
}

/**
 * How the method hands the parcel over: by courier, to a parcel locker, or at a branch.
 */
@BindingAdapter("shippingConfigSubtitle")
fun TextView.setShippingConfigSubtitle(config: ShippingMethodConfig?) {
    text = when (config?.shippingId) {
        null, ShippingMethod.UNKNOWN -> ""
        ShippingMethod.NPCOURIER, ShippingMethod.MEEST_COURIER ->
            context.getString(R.string.delivery_ua_delivery_methods_courier)
        ShippingMethod.NP_POSHTOMAT -> context.getString(R.string.delivery_ua_delivery_methods_parcel_locker)
        else -> context.getString(R.string.delivery_ua_delivery_methods_branch)
    }
}
