package ads;

import org.json.JSONObject;

/**
 * Stand-in for a JSON response handler of a library that CommonUtils implements; that library is
 * not served here. Declarations only.
 */
public interface ResponseHandler {
    Object fromJson(JSONObject response);
}
