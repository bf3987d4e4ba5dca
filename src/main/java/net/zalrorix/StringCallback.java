/*
 * Receives one String result through onResult.
 */
package net.zalrorix;

public interface StringCallback {
    void onResult(String resolveRecord);
}
