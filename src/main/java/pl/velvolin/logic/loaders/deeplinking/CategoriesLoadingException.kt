/*
 * Exception with a fixed message, raised when categories fail to load.
 */
package pl.velvolin.logic.loaders.deeplinking

class CategoriesLoadingException : Exception("Problem while loading categories")
