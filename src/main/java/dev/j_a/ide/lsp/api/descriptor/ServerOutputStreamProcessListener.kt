/*
 * Forwards only the stdout text of a process to an OutputStream, encoding each chunk with the
 * given charset.
 */
package dev.j_a.ide.lsp.api.descriptor

import com.intellij.execution.process.ProcessEvent
import com.intellij.execution.process.ProcessListener
import com.intellij.execution.process.ProcessOutputType
import com.intellij.openapi.util.Key
import java.io.OutputStream
import java.nio.charset.Charset

internal class ServerOutputStreamProcessListener(
    private val output: OutputStream,
    private val charset: Charset,
) : ProcessListener {

    override fun onTextAvailable(event: ProcessEvent, outputType: Key<*>) {
        if (ProcessOutputType.isStdout(outputType)) {
            output.write(event.text.toByteArray(charset))
            // Flushing after each chunk makes it available to the reader at once instead of after
            // buffering.
            output.flush()
        }
    }

}
