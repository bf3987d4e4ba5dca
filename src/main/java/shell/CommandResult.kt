package shell

/** Exit code and output of a shell command. */
data class CommandResult(val code: Int, val message: String)
