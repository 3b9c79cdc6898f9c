/*
 * Maps a transaction's buyer into the buyer-information widget state by choosing a field set from
 * the buyer's type string and keeping only the fields that have visible text. The result is null
 * when there is no transaction or buyer, so callers treat null as nothing to show.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.ui.buyerinformationwidget.BuyerInfoUiState
import com.norravia.delivery.pl.impl.ui.buyerinformationwidget.FieldInfo
import com.norravia.delivery.pl.impl.ui.buyerinformationwidget.FieldType
import com.norravia.ui.R
import javax.inject.Inject

internal class TransactionToBuyerInfoMapper @Inject constructor() {
    operator fun invoke(transaction: Transaction?): BuyerInfoUiState? {
        // A null transaction or null buyer makes the whole expression null, and no
        // BuyerInfoUiState is built.
        return transaction?.buyer?.run {
            var uiFields = listOf<FieldInfo>()
            // The type is matched against the companion string constants; any other value matches
            // neither branch and leaves the list empty, giving a state with a title but no fields.
            when (this.type) {
                EXTENDED -> {
                    uiFields = listOf(
                        FieldInfo(FieldType.FIRST_NAME, this.firstName, R.string.dlv_user_firstname),
                        FieldInfo(FieldType.LAST_NAME, this.lastName, R.string.dlv_user_lastname),
                        FieldInfo(FieldType.EMAIL, this.email, R.string.dlv_user_email),
                        FieldInfo(FieldType.PHONE_NUMBER, this.phone, R.string.dlv_user_phone),
                        FieldInfo(FieldType.STREET, this.address?.streetName, R.string.dlv_user_street),
                        FieldInfo(FieldType.HOUSE_NUMBER, this.address?.streetNumber, R.string.dlv_businessInfo_streetNumber),
                        FieldInfo(FieldType.APARTMENT_NUMBER, this.address?.apartmentNumber, R.string.dlv_checkout_apartment_number),
                        FieldInfo(FieldType.POSTAL_CODE, this.address?.postCode, R.string.postal_code),
                        FieldInfo(FieldType.CITY, this.address?.cityName, R.string.dlv_user_city))
                }
                SIMPLE -> {
                    uiFields = listOf(
                        FieldInfo(FieldType.NAME, this.name, R.string.dlv_user_firstname),
                        FieldInfo(FieldType.PHONE_NUMBER, this.phone, R.string.dlv_user_phone)
                    )
                }
            }
            // Null, empty and whitespace-only values are dropped, e.g. a SIMPLE buyer with name
            // "Ann" and a null phone yields only the NAME field.
            BuyerInfoUiState(R.string.dlv_details_buyer_information, uiFields.filter { !it.value.isNullOrBlank() })
        }
    }

    companion object {
        const val EXTENDED = "EXTENDED"
        const val SIMPLE = "SIMPLE"
    }
}
