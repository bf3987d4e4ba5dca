/*
 * Completion handler for a Graph request. An error goes to onFailure. Otherwise the response JSON
 * is cached under the access token and then passed to onSuccess. A response with neither an error
 * nor JSON makes onCompleted throw IllegalStateException instead of reaching either callback.
 */
package app.facebook;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ProfileInformationCache;
import com.facebook.internal.Utility;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GraphMeCacheCallback implements GraphRequest.Callback {
    public final String accessToken;
    public final Utility.GraphMeRequestWithCacheCallback callback;

    @Override
    public final void onCompleted(GraphResponse response) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
        Intrinsics.checkNotNullParameter(response, "response");
        FacebookRequestError error = response.getError();
        // On an error only the error goes to callback.onFailure. Nothing is cached.
        if (error != null) {
            callback.onFailure(error.getException());
            return;
        }
        JSONObject json = response.getJSONObject();
        if (json != null) {
            // The JSON is stored under the access token before callback.onSuccess gets it.
            ProfileInformationCache.putProfileInformation(accessToken, json);
            // The JSON is read from the response a second time instead of reusing json.
            callback.onSuccess(response.getJSONObject());
            return;
        }
        // Reached only when there is no error and no JSON object, so neither callback runs.
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Both values are kept for onCompleted, which checks them for null only when the response
     * arrives.
     */
    public GraphMeCacheCallback(Utility.GraphMeRequestWithCacheCallback callback, String accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }
}
