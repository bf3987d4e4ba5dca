/*
 * Mutable record of one file transfer's identity, status, counters and timing; cancelled is
 * volatile so a cancel from another thread is seen.
 */
package app.transfer;

public class TransferTask implements Cloneable {
    public String taskId;
    public String filePath;
    public int status;
    public int priority;
    public int errorCode;
    public int attempts = 0;
    public long bytesSent = 0;
    public long startTime;
    public long endTime;
    public volatile boolean cancelled = false;

    // 可为空
    public TaskState state = null;

    public TransferTask() {}

    /**
     * Shallow copy, so state and strings are shared with the clone.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
