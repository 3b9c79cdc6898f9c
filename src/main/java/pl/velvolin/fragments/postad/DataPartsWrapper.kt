package pl.velvolin.fragments.postad

import com.norravia.common.category.model.SimpleCategory
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository
import com.syletia.olx.posting.models.ParameterField

/**
 * The posting form's data that the parts taxonomy view needs: the chosen category with its path, the form's fields
 * and the taxonomy.
 */
class DataPartsWrapper(
    val selectedCategory: SimpleCategory,
    val categoryWithParents: List<SimpleCategory>?,
    val postFields: LinkedHashMap<String, ParameterField>,
    val taxonomyPartsRepository: TaxonomyPartsRepository,
)
