package app.transfer;

/**
 * Stand-in for the task state type of a library that TransferTask copies (not served
 * here). Declarations only.
 */
public class TaskState {
}
