package strings;

/**
 * Stand-in for the R8-outlined StringBuilder helper (append an int and a string, then build).
 */
public final class StringBuilders {
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
