package common;

/**
 * Stand-in for an obfuscated Play services error reporter interface (not served here), which
 * app.util.CommonUtils implements. Declarations only.
 */
public interface ErrorReporter {
    void report(Throwable error, String message);

    void report(Throwable error, String message, float value);
}
