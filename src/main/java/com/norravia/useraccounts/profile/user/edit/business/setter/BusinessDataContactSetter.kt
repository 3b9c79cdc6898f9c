package com.norravia.useraccounts.profile.user.edit.business.setter

/**
 * Field changes of the business contact form.
 */
interface BusinessDataContactSetter {
    fun onEmailChanged(value: String)
    fun onPhoneChanged(value: String)
}
