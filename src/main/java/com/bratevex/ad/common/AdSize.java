/*
 * Enumerates ad sizes; the enum declares a single constant, Medium.
 */
package com.bratevex.ad.common;

public enum AdSize {
    Medium,
}
