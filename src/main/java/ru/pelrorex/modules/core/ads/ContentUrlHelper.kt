package ru.pelrorex.modules.core.ads

/** The content site's base URL; HostChangeFacade sets the one chosen in settings. */
class ContentUrlHelper(var url: String) {
    fun getBaseUrl() = url
}
