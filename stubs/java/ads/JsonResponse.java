package ads;

import org.json.JSONObject;

/**
 * Stand-in for the JSON response type of a library that CommonUtils builds; that library is not
 * served here. Declarations only.
 */
public class JsonResponse {
    public JsonResponse(JSONObject json) {
    }
}
