package pl.velvolin.features.safedeal.ui.seller.accept.transfer

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the seller's transfer details step: a fragment with its layout. */
abstract class BaseTransactionTransferDetailsFragment(@LayoutRes layout: Int) : Fragment(layout)
