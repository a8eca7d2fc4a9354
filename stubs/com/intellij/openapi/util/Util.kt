// Stand-in for the IntelliJ Platform: Key, SystemInfo.
package com.intellij.openapi.util

class Key<T>(private val name: String) {
    override fun toString(): String = name
}

object SystemInfo {
    val isWindows: Boolean = System.getProperty("os.name").startsWith("Windows")
}
