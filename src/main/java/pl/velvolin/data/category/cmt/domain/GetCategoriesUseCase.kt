/*
 * Loads the categories for a brand and optional language and turns the flat response into a tree.
 * toTree links each category to its parent by id, puts a synthetic "all in" entry ahead of every
 * parent's children, and adds an "all ads" root. invoke maps the HTTP outcome to Success, Empty or
 * an error DataResult.
 */
package pl.velvolin.data.category.cmt.domain

import com.norravia.common.model.Icon
import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.provider.CategoryColors
import common.core.data.result.DataResult
import common.core.data.result.ErrorData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import pl.velvolin.data.category.cmt.entity.CategoryResponse
import pl.velvolin.data.category.cmt.model.Category
import pl.velvolin.data.category.cmt.repository.CMTService

class GetCategoriesUseCase(
    private val service: CMTService,
    private val allInTemplate: String,
    private val allAdsLabel: String,
    private val defaultCategoryColors: CategoryColors
) {

    /**
     * The copy keeps the parent's id, sits one level deeper and has position -1 so it sorts ahead
     * of its siblings. Its name goes through the template, and it is searchable but not addable,
     * seekable or business.
     */
    private fun createFirstChildNode(allInTemplate: String, category: Category): Category {
        return Category(
            id = category.id,
            parentId = category.parentId,
            code = category.code,
            position = -1,
            treeRevision = category.treeRevision,
            icon = category.icon,
            type = category.type,
            name = allInTemplate.format(category.name),
            isAddable = false,
            isSearchable = true,
            isOfferSeekable = false,
            isBusiness = false,
            isRelated = category.isRelated,
            level = category.level + 1,
            maxPhotos = category.maxPhotos,
            path = category.path
        )
    }

    private fun toTree(responses: List<CategoryResponse>): List<Category> {
        // LinkedHashMap keeps response order, so the linking loop and the treeRevision read below
        // follow the order the service sent.
        val map = responses.associateTo(LinkedHashMap()) { response ->
            response.id.toString() to Category(
                id = response.id.toString(),
                parentId = response.parent.toString(),
                code = response.code,
                position = response.position,
                treeRevision = response.treeRevision,
                icon = response.icon?.let {
                    Icon(
                        icon = it.url,
                        bigIcon = it.bigUrl
                    )
                },
                type = response.type,
                name = response.name,
                viewType = response.viewType,
                isAddable = response.isAddable,
                isSearchable = response.isSearchable,
                isOfferSeekable = response.isOfferSeekable,
                isBusiness = response.isBusiness,
                isRelated = response.isRelated,
                level = response.level,
                maxPhotos = response.maxPhotos,
                path = response.path,
            )
        }

        map.forEach { (_, category) ->
            val parent = map[category.parentId] ?: return@forEach
            category.parent = parent

            // The first child of every parent is an "all in <parent>" entry
            if (!parent.hasChildren()) parent.children.add(
                createFirstChildNode(
                    allInTemplate,
                    parent
                )
            )

            parent.children.add(category)
            // Re-sorting after every insert keeps children in position order; e.g. children at
            // positions 2 and 1 under parent 5 end as [all-in-5 at -1, position 1, position 2].
            parent.children.sortBy { it.position }
        }
        if (map.isNotEmpty()) {
            // The root's revision is copied from the first category in response order.
            val treeRevision = map.values.first().treeRevision
            // It is added after linking, so the "all ads" root has no parent or children. It lists
            // first among roots when the other positions are above -1.
            map["0"] = Category(
                id = "0",
                parentId = "",
                code = "",
                position = -1,
                treeRevision = treeRevision,
                icon = null,
                type = "",
                name = allAdsLabel,
                isAddable = false,
                isSearchable = true,
                isOfferSeekable = false,
                isBusiness = false,
                isRelated = false,
                level = 1,
                maxPhotos = 0,
                path = ""
            )
            map["0"]?.color = defaultCategoryColors
        }

        // Roots are nodes whose parent was never set: top-level categories, orphans and the "all
        // ads" entry, ordered by position.
        return map.values.filter { it.parent == null }
            .sortedBy { it.position }
    }

    suspend operator fun invoke(brand: String, language: String? = null): DataResult<List<Category>> {
        return try {
            val response = service.getCategories(brand, language)

            if (response.isSuccessful) {
                val responseBody = response.body()
                // An empty list body still reaches toTree and becomes Success with an empty list,
                // since no root is added for an empty map.
                return if (responseBody != null && response.code() != 204) {
                    DataResult.Success(toTree(responseBody))
                } else {
                    DataResult.Empty
                }
            }

            val responseErrorString = response.errorBody()?.string()

            if (responseErrorString.isNullOrEmpty()) {
                DataResult.Error.Message(response.message() ?: "Unknown error")
            } else {
                // Error bodies are parsed leniently, with unknown keys ignored; one that still
                // fails to parse is caught below as Failure.
                val errorResponse = Json { isLenient = true; ignoreUnknownKeys = true }
                    .decodeFromString<BaseErrorResponse>(responseErrorString).error
                val errorData =
                    ErrorData(
                        code = errorResponse.code,
                        message = errorResponse.message,
                        details = errorResponse.details,
                        validations = errorResponse.validations?.map { validationResponse ->
                            ErrorData.Validation(
                                field = validationResponse.field,
                                extraDetails = validationResponse.extraDetails,
                                message = validationResponse.message
                            )
                        }
                    )

                DataResult.Error.Api(errorData)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResult.Error.Failure(e)
        }
    }

}
