package pl.velvolin.features.safedeal.ui.buyer.progress

/** Where the buyer stands in the purchase's steps: the step shown (from 1) and how many there are. */
interface ProgressStrategy {
    val currentStepIndex: Int
    val stepsCount: Int
    val stepTitle: Int
    val stepSubtitle: Int
}

/** Two steps: the purchase's details (with its pickers), then the payment. */
data class TwoStepProgressStrategyImpl(val step: Step) : ProgressStrategy {
    override val currentStepIndex: Int = if (step == Step.PAYMENT) 2 else 1
    override val stepsCount: Int = 2
    override val stepTitle: Int = step.title
    override val stepSubtitle: Int = step.subtitle
}
