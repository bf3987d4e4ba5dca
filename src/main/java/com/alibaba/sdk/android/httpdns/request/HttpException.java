/*
 * Checked exception pairing a numeric status code with its message. Two instances count as equal
 * when both the code and the message match, so they can be compared or used as hash keys.
 */
package com.alibaba.sdk.android.httpdns.request;

import java.util.Arrays;

public class HttpException extends Exception {
    private int code;
    
    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isServiceLevelDeny() {
        // True only for code 403 together with the exact message "ServiceLevelDeny"; any other
        // message with 403 is not a deny.
        return getCode() == 403 && getMessage().equals("ServiceLevelDeny");
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        HttpException that = (HttpException) obj;
        return code == that.code && getMessage().equals(that.getMessage());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances land in the same
        // bucket.
        return Arrays.hashCode(new Object[]{code, getMessage()});
    }
}
