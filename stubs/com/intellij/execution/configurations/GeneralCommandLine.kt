// Stand-in for the IntelliJ Platform: GeneralCommandLine.
package com.intellij.execution.configurations

class GeneralCommandLine(vararg val command: String)
