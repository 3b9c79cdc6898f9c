package common.api.base.data

/** An API answer's data part. */
interface DataModel<T> {
    val data: T?
}
