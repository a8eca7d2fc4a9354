/*
 * Launches the command given as arguments as a server process and echoes its standard output to
 * the console as UTF-8 text.
 */
package dev.j_a.ide.lsp

import com.intellij.execution.configurations.GeneralCommandLine
import dev.j_a.ide.lsp.api.descriptor.CommandLineServerProcessHandler
import dev.j_a.ide.lsp.api.descriptor.ServerOutputStreamProcessListener

fun main(args: Array<String>) {
    val handler = CommandLineServerProcessHandler(GeneralCommandLine(*args))
    handler.addProcessListener(ServerOutputStreamProcessListener(System.out, Charsets.UTF_8))
    handler.startNotify()
}
