package pl.velvolin.features.safedeal.ui.buyer.payment.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] for the viewModels of the activity
 *
 * @param extrasProducer the producer of the extras, invoked on each call;
 * when it is `null` or returns `null`, the default extras of [activity] are used
 *
 * @param activity the activity that owns the viewModels,
 * will be used to provide the default [CreationExtras]
 */
internal class ViewModelExtrasWithProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The producer is invoked on every call rather than cached, so each viewModel creation sees
     * fresh extras; the activity default is read only when no producer is given.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
