package ads;

/**
 * Stand-in for a value type of a library that app.coroutines.internal.CommonUtils copies; that
 * library is not served here. Declarations only.
 */
public class ConfigValue {
    public ConfigValue(int value) {
    }
}
