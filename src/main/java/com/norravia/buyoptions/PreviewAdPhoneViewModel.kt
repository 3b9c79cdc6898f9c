package com.norravia.buyoptions

import com.norravia.ad.phone.AdPhoneViewModel
import com.norravia.ad.phone.PhoneViewState
import kotlinx.coroutines.flow.MutableStateFlow

internal class PreviewAdPhoneViewModel : AdPhoneViewModel {
    /**
     * Stays in Loading because the fetch below never changes it.
     */
    override val phoneState: MutableStateFlow<PhoneViewState<ArrayList<String>>> =
        MutableStateFlow(PhoneViewState.Loading)
    override val phoneList: ArrayList<String> = arrayListOf()

    override fun fetchPhones(adId: String) {
        // nothing to do in preview
    }
}
