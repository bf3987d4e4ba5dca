package g7;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ProfileInformationCache;
import com.facebook.internal.Utility;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class a0_2 implements GraphRequest.Callback {
    public final String b;
    public final Utility.GraphMeRequestWithCacheCallback a;

    @Override
    public final void onCompleted(GraphResponse response) {
        Utility.GraphMeRequestWithCacheCallback callback = this.a;
        String accessToken = this.b;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
        Intrinsics.checkNotNullParameter(response, "response");
        FacebookRequestError error = response.getError();
        // On an error only the error goes to callback.onFailure. Nothing is cached.
        if (error != null) {
            callback.onFailure(error.getException());
            return;
        }
        ProfileInformationCache cache = ProfileInformationCache.INSTANCE;
        JSONObject json = response.getJSONObject();
        if (json != null) {
            // The JSON is stored under the access token before callback.onSuccess gets it.
            ProfileInformationCache.putProfileInformation(accessToken, json);
            callback.onSuccess(response.getJSONObject());
            return;
        }
        // A response with neither an error nor JSON is treated as impossible and throws.
        throw new IllegalStateException("Required value was null.".toString());
    }

    public a0_2(Utility.GraphMeRequestWithCacheCallback a, String b) {
        this.a = a;
        this.b = b;
    }
}
