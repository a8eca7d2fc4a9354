// Stand-in for the IntelliJ Platform: a process handler and its listeners.
package com.intellij.execution.process

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.openapi.util.Key
import com.intellij.util.io.BaseDataReader.SleepingPolicy
import com.intellij.util.io.BaseOutputReader
import java.io.InputStream
import kotlin.concurrent.thread

class ProcessEvent(val text: String)

interface ProcessListener {
    fun onTextAvailable(event: ProcessEvent, outputType: Key<*>)
}

object ProcessOutputType {
    val STDOUT = Key<Any>("stdout")
    val STDERR = Key<Any>("stderr")

    /**
     * Exact match only; the platform also accepts types whose base type is stdout.
     */
    fun isStdout(key: Key<*>): Boolean = key == STDOUT
}

abstract class KillableProcessHandler(commandLine: GeneralCommandLine) {
    private val process = ProcessBuilder(*commandLine.command).start()
    private val listeners = mutableListOf<ProcessListener>()

    protected abstract fun readerOptions(): BaseOutputReader.Options

    protected open fun hasPty(): Boolean = false

    fun addProcessListener(listener: ProcessListener) {
        listeners += listener
    }

    fun startNotify() {
        read(process.inputStream, ProcessOutputType.STDOUT)
        read(process.errorStream, ProcessOutputType.STDERR)
    }

    private fun read(stream: InputStream, outputType: Key<*>) = thread {
        val options = readerOptions()
        val reader = stream.bufferedReader()
        val buffer = CharArray(8192)
        while (true) {
            while (options.policy() == SleepingPolicy.NON_BLOCKING && !reader.ready() && process.isAlive) Thread.sleep(10)
            // Ignores splitToLines, unlike the platform; listeners get raw chunks of up to 8192
            // chars.
            val count = reader.read(buffer)
            if (count < 0) break
            listeners.forEach { it.onTextAvailable(ProcessEvent(String(buffer, 0, count)), outputType) }
        }
    }
}
