/*
 * Generic request body holding a typed params object and a data payload.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request

abstract class UAPayParamData<P, D>(
        val params: P,
        val data: D)
