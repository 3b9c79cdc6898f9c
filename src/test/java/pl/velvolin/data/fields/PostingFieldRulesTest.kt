/*
 * The posting form's field codings and PostingUtils rules. AddingPriceParameterField keeps a price
 * as a semicolon-joined type, amount, negotiation marker and currency, and maps it to a delivery
 * Price. RangeParameterField joins from and to with a semicolon. PostingUtils takes its time from
 * a TimeProvider that reads a captured variable, which the case moves across SALARY_CHANGE_DATE.
 */
package pl.velvolin.data.fields

import com.norravia.delivery.optin.Price
import com.syletia.olx.posting.domain.i2.ParameterDefinition
import com.syletia.posting.ui.models.MinimalSalaryMessage
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.velvolin.helpers.PostingUtils

/** The posting form's rules: a price and a range coded for the API, the description's words, the salary's minimum. */
class PostingFieldRulesTest {

    private fun definition(key: String) = ParameterDefinition(key = key, postKey = key, label = key)

    @Test
    fun `a price reads its coded value, resets to a price without an amount, and gives the delivery price`() {
        val price = AddingPriceParameterField(definition("price"))
        price.value = "price;100;arranged;PLN"
        assertEquals("price;100;arranged;PLN", price.value)
        // The arranged marker makes the price Negotiable, with the amount 100 as a float.
        assertEquals(Price.Selling.Negotiable(Currency.getInstance("PLN"), 100f), price.toDeliveryPrice(emptyList()))

        price.value = "price;40;"
        // Missing trailing parts are padded, so price;40; reads back with four fields.
        assertEquals("price;40;;", price.value)
        assertNull("no currency and none to pick: no selling price", price.toDeliveryPrice(emptyList()))

        price.value = "free;;"
        assertEquals(Price.Free, price.toDeliveryPrice(emptyList()))

        price.value = ""
        // An empty value resets to the price type with every other field empty.
        assertEquals("price;;;", price.value)
    }

    @Test
    fun `a range keeps an empty from so that to stays second`() {
        val range = RangeParameterField(definition("m"))
        range.value = ";20"
        assertEquals(mapOf(RangeParameterField.KEY_TO to "20"), range.hashMapValue)
        // The empty from is kept on output so that 20 stays the to part.
        assertEquals(";20", range.value)

        range.setValue(mapOf(RangeParameterField.KEY_FROM to "10"))
        assertEquals("10", range.value)
    }

    @Test
    fun `the description counts words across punctuation, and the salary warns below the minimum of its period`() {
        var now = PostingUtils.SALARY_CHANGE_DATE - 1
        val utils = PostingUtils(object : com.norravia.time.TimeProvider { override fun now() = now })
        // Hyphens and commas split words, so " a-b,c " counts three, while punctuation alone
        // counts none.
        assertEquals(3, utils.getDescriptionCount(" a-b,c "))
        assertEquals(0, utils.getDescriptionCount(" ,. "))

        // Before the change date 27.0 is below the hourly minimum and 27.7 is not; from that date
        // 27.7 gives the new hourly message.
        assertEquals(MinimalSalaryMessage.HOURLY_SALARY, utils.getMinSalaryMessage(true, 27.0))
        assertNull(utils.getMinSalaryMessage(true, 27.7))
        assertEquals(MinimalSalaryMessage.MONTHLY_SALARY, utils.getMinSalaryMessage(false, 4000.0))
        now = PostingUtils.SALARY_CHANGE_DATE
        assertEquals(MinimalSalaryMessage.HOURLY_SALARY_NEW, utils.getMinSalaryMessage(true, 27.7))
        assertEquals(MinimalSalaryMessage.MONTHLY_SALARY_NEW, utils.getMinSalaryMessage(false, 4250.0))
        assertNull(utils.getMinSalaryMessage(false, 4300.0))
    }
}
