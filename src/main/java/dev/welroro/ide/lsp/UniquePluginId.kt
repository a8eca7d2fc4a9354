package dev.welroro.ide.lsp

/** Makes [PluginKey] names unique to the plug-in that bundles this library, by its package. */
internal object UniquePluginId {
    /**
     * Example: suffix "server" gives "dev.welroro.ide.lsp.server", as PluginKeyTest expects.
     */
    fun create(nameSuffix: String): String = "${UniquePluginId::class.java.packageName}.$nameSuffix"
}
