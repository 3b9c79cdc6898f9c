/*
 * Finds phrases in an ad description that describe an item's condition, using one case-insensitive
 * regex per enum constant. getConditionIndicatorInText runs every constant's pattern over the
 * whole text and collects the matched substrings into one list.
 */
package pl.velvolin.app.ad

enum class ConditionType(val regex:Regex) {

    NEWNESS(("((todo )?((como)|(cm)) (semi)?nov(as|al|os|o|a))|((estão |esta )(semi)?nov(as|al|os|o|a))|" +
            "(igual a (semi)?nov(as|al|os|o|a))|((completamente |semi |totalmente |praticamente |quase )(semi)?nov(as|al|os|o|a))")
        .toRegex(RegexOption.IGNORE_CASE)
    ),
    USAGE(("((sem |com ))((qua(l|is)quer )|(nenhuma )|(uma única ))?(marca(s)? )(de uso)|(pouco tempo de uso)|" +
            "((menos de )?((\\d+ |um |dois |alguns ))(mes(es)? |ano(s)? )(de uso))|(sem |com |cm )(pouco )?(us(o|ado|ada|ados))|" +
            "((muito )?(pouco |nunca (foi )?|foi )((us(o|ado|ada|ados|adas))))")
        .toRegex(RegexOption.IGNORE_CASE)
    ),
    PRODUCT_STATE(("((tudo )?(em )?(muito )?((bom )|(excelente )|(perfeit(o|as|a|os) )|((o|ó)(p)?timo )|(razoável ))((estado(s)?)))|" +
            "((tudo )?(em )?(muito )?((boa(s)? )|(excelente(s)? )|(perfeit(o|as|a|os) )|((o|ó)(p)?tim(o|as|a|os) )|(razoáve(l)?(is)? ))((condi(ç|c)(o|õ|oõ)es)))")
        .toRegex(RegexOption.IGNORE_CASE)
    );

    companion object {
        fun getConditionIndicatorInText(adDescription:String):List<String>{
            val conditionTypeList = mutableListOf<String>()
            // Matches are grouped by constant in declaration order (NEWNESS, USAGE,
            // PRODUCT_STATE), and each group is in text order. A phrase matched by two patterns
            // appears twice, repeated phrases are all kept, and text with no matches yields an
            // empty list.
            values().forEach {conditionType ->
                conditionTypeList.addAll(conditionType.regex.findAll(adDescription).map{it.value})
            }
            return conditionTypeList
        }
    }
}
