/*
 * Wraps the fragment as a function that yields its category delivery rules.
 */
package pl.velvolin.fragments.postad

import pl.velvolin.logic.post.PostAdDependantParametersController

private class CollectValuesAndProvideRules(
    private val controller: PostAdDependantParametersController,
    private val fragment: PostAdFragment
) : () -> List<String> {
    override fun invoke(): List<String> {
        // Collect first so the rules see current form values.
        controller.collectValues(fragment.postFields)
        return fragment.provideDeliveryRulesForCategory()
    }
}
