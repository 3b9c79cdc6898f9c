/*
 * Carries the location tool version, a var so RemoteConfigHelper can override it at runtime.
 */
package pl.velvolin.config

class ApplicationConfig(var locationToolVersion: Float)
