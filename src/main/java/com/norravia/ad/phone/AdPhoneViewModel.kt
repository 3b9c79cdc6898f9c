package com.norravia.ad.phone

import kotlinx.coroutines.flow.StateFlow
import pl.velvolin.app.ad.views.PhoneViewState

/**
 * An ad's phone numbers as its contact buttons read them: [fetchPhones] loads them into
 * [phoneState]; [getPhoneList] gives them once loaded.
 */
interface AdPhoneViewModel {
    val phoneState: StateFlow<PhoneViewState<ArrayList<String>>>

    fun fetchPhones(adId: String)

    fun getPhoneList(): ArrayList<String>?
}
