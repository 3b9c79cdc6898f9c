package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model

import androidx.annotation.StringRes
import com.norravia.ui.R

/** The buyer's contact fields of the purchase form, in the order that the form shows them. */
enum class InputField(@StringRes val label: Int) {
    FIRSTNAME(R.string.delivery_purchase_details_first_name),
    LASTNAME(R.string.delivery_purchase_details_last_name),
    PATRONYMIC(R.string.delivery_purchase_details_patronymic),
    EMAIL(R.string.delivery_purchase_details_email),
    PHONE_NUMBER(R.string.delivery_purchase_details_phone);

    companion object {
        fun formFields(): List<InputField> = entries
    }
}
