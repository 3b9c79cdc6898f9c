package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model

import android.content.Intent
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

/** The buyer's delivery data could not be loaded; the button closes nothing and leaves the screen as it is. */
@Parcelize
data class OlxLoadDataError(
    override val iconResource: Int = R.drawable.img_error,
    override val title: Int = R.string.olx_error_generic_title,
    override val description: Int? = R.string.olx_error_generic_description,
    override val buttonText: Int = R.string.olx_error_close,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {},
) : OlxError
