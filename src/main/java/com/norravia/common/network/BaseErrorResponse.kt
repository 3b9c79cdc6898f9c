package com.norravia.common.network

/**
 * The messages field is never filled here, and a null validation list stays null rather than
 * empty.
 */
internal fun BaseErrorResponse.toModel() = ErrorModel(
    title = error.title,
    status = error.status,
    detail = error.detail,
    validation = error.validation?.map { errorValidation ->
        ErrorModel.Validation(
            field = errorValidation.field,
            title = errorValidation.title,
            detail = errorValidation.detail
        )
    }
)
