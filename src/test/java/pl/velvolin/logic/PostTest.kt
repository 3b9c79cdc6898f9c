/*
 * Builds category parameters in the v1 model and converts them with toI2 for category "301" and
 * mapToModel. The result is fed to Post.generateParameterFields. Labels are each code in upper
 * case, which the assertions on option values rely on.
 */
package pl.velvolin.logic

import com.syletia.olx.posting.models.ParameterField
import com.syletia.posting.models.cmt.toI2
import com.syletia.posting.models.i2.mapToModel
import com.syletia.posting.models.v1.CategoryParameters
import com.syletia.posting.models.v1.CategoryParameters.CategoryParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.data.fields.ValueParameterField

/** A category's parameters as the posting form's own fields: a price its price field (its types and currencies), a choice its options. */
class PostTest {

    private fun parameter(code: String, type: String, vararg values: String) = CategoryParameter(
        code, code.uppercase(), type, validation = CategoryParameter.Validation(true, false, false, allowMultipleValues = false),
        values = values.map { CategoryParameter.Field(it, it.uppercase()) },
    )

    @Test
    fun `each parameter becomes a field of its kind, the category's own`() {
        val parameters = CategoryParameters(
            listOf(
                parameter("price", "price", "price", "free").copy(extra = CategoryParameter.Extra(listOf(
                    CategoryParameter.Field("currency", "Currency", values = listOf(CategoryParameter.Field("PLN", "zł"))),
                ))),
                parameter("state", "select", "new", "used"), parameter("model", "input"),
            )
        ).toI2("301").map { it.mapToModel() }

        val fields = Post.generateParameterFields("301", parameters)

        // Fields come out in the parameters' order.
        assertEquals(listOf("price", "state", "model"), fields.map { it.keyInPostAd })
        val price = fields[0] as AddingPriceParameterField
        assertEquals(listOf("price", "free"), price.getValues().keys)
        assertEquals(mapOf("PLN" to "zł"), price.getCurrencies())
        assertEquals(mapOf("new" to "NEW", "used" to "USED"), (fields[1] as ValueParameterField).getValues().vals)
        // The exact class is compared, so the plain input must not come back as a subclass.
        assertEquals(ParameterField::class.java, fields[2].javaClass)
        // None of the category's fields is global.
        assertTrue(fields.none { it.isGlobal })
        // Asking for category "302" with parameters converted for "301" yields no fields, so the
        // category id filters the list.
        assertEquals(emptyList<ParameterField>(), Post.generateParameterFields("302", parameters))
    }
}
