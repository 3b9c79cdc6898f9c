package com.norravia.useraccounts.profile.user.edit.business.setter

/**
 * Field changes of the business details form. A null tax id removes that field from the form;
 * [setupVat] says whether the tax id is a VAT number.
 */
interface BusinessDataDetailsSetter {
    fun onNameChanged(value: String)
    fun onTaxIdChanged(value: String?)
    fun setupVat(hasVat: Boolean)
}
