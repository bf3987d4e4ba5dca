package hostconfig;

import org.json.JSONException;

/**
 * Stand-in for the Alibaba HTTPDNS SDK's host response parser (not served here), which
 * CommonUtils implements. Declarations only.
 */
public interface HostConfigParser {
    Object parseHostConfig(String body) throws JSONException;
}
