/*
 * Checked exception that carries only a message string and no cause.
 */
package com.alibaba.sdk.android.httpdns.interpret;

public class SniffException extends Exception {
    public SniffException (String message) {
        super(message);
    }
}
