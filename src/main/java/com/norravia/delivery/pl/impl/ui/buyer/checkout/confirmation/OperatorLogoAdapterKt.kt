/*
 * Data-binding adapter that sets an ImageView's operator logo from checks on the service point's
 * operator.
 */
@file:JvmName("OperatorLogoAdapterKt")

package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.domain.models.ServicePoint

@BindingAdapter("operatorLogo")
fun ImageView.operatorLogo(operatorServicePoint: ServicePoint?){
    // A null service point leaves the current image unchanged.
    if (operatorServicePoint == null) return
    // The checks run in order, so the first match wins; if none matches, the image stays as it
    // was.
    if (operatorServicePoint.isInpost())
        setImageResource(R.drawable.ic_in_post)
    else if (operatorServicePoint.isPocztaPolska())
        setImageResource(R.drawable.ic_poczta_polska)
    else if (operatorServicePoint.isRuch())
        setImageResource(R.drawable.ic_orlen_paczka)
}
