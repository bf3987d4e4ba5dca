package u3;

/**
 * Stand-in for the task state type of a library that app.transfer.TransferTask copies (not served
 * here). Declarations only.
 */
public class TaskState {
}
