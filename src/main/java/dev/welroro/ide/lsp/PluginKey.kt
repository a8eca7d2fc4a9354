/*
 * Creates Keys whose names come from UniquePluginId.create applied to the given suffix.
 */
package dev.welroro.ide.lsp

import com.intellij.openapi.util.Key

public object PluginKey {
    @JvmStatic
    public fun <T> create(nameSuffix: String): Key<T> {
        return Key<T>(
            UniquePluginId.create(nameSuffix)
        )
    }
}
