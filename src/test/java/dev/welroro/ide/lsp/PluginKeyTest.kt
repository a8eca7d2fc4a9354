/*
 * Checks that a key created with suffix "server" is named after this package.
 */
package dev.welroro.ide.lsp

import kotlin.test.Test
import kotlin.test.assertEquals

class PluginKeyTest {
    @Test
    fun namesKeysAfterThePluginPackage() {
        assertEquals("dev.welroro.ide.lsp.server", PluginKey.create<String>("server").toString())
    }
}
