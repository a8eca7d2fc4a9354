/*
 * Runs real shell commands through CommandLineServerProcessHandler to check two things: its
 * listener forwards stdout but not stderr, re-encoded in the listener's charset, and its reader
 * options depend on whether a pty is used.
 */
package dev.j_a.ide.lsp.api.descriptor

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.util.io.BaseDataReader.SleepingPolicy
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class CommandLineServerProcessHandlerTest {
    @Test
    fun forwardsOnlyStdoutInTheListenersCharset() {
        val message = "Content-Length: 8\r\n\r\n{\"id\":1}"
        val input = PipedInputStream()
        // Stderr text is written first and given time to arrive, so any forwarding of stderr would
        // corrupt the bytes read below.
        val handler = CommandLineServerProcessHandler(GeneralCommandLine("sh", "-c", "echo oops >&2; sleep 0.1; printf '$message'"))
        handler.addProcessListener(ServerOutputStreamProcessListener(PipedOutputStream(input), Charsets.UTF_16BE))
        handler.startNotify()
        // The 29 ASCII characters become 58 bytes in UTF-16BE, and readNBytes waits for exactly
        // that many.
        val bytes = message.toByteArray(Charsets.UTF_16BE)
        assertContentEquals(bytes, input.readNBytes(bytes.size))
    }

    @Test
    fun blocksOnlyWithPty() {
        for ((pty, policy) in listOf(true to SleepingPolicy.BLOCKING, false to SleepingPolicy.NON_BLOCKING)) {
            val options = object : CommandLineServerProcessHandler(GeneralCommandLine("true")) {
                override fun hasPty(): Boolean = pty

                fun options() = readerOptions()
            }.options()
            assertEquals(policy, options.policy())
            assertFalse(options.splitToLines())
        }
    }
}
