/*
 * Exposes one process-wide StringBuilder through a public static field.
 */
package app.log;

import java.util.HashMap;

public class LogBuffer {

    static {
        new HashMap<>();
    }

    public static StringBuilder builder = new StringBuilder();

    public LogBuffer(String tag) {
    }

}
