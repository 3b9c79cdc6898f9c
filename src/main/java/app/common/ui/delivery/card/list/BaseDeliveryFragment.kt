package app.common.ui.delivery.card.list

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the delivery form's fragments: a fragment with its layout. */
abstract class BaseDeliveryFragment(@LayoutRes layout: Int) : Fragment(layout)
