package g7;

import com.facebook.FacebookRequestError;

import df.Intrinsics;

import org.json.JSONObject;

public final class a0_2 implements r6.v_2.b_2 {
    public final String b;
    public final b0.a_2 a;

    @Override
    public final void b(r6.b0 response) {
        b0.a_2 callback = this.a;
        String accessToken = this.b;
        Intrinsics.f(callback, "$callback");
        Intrinsics.f(accessToken, "$accessToken");
        Intrinsics.f(response, "response");
        FacebookRequestError error = response.c;
        // On an error only the error goes to callback.c. Nothing is cached.
        if (error != null) {
            callback.c(error.F);
            return;
        }
        y_2 cache = y_2.a;
        JSONObject json = response.d;
        if (json != null) {
            // The JSON is stored under the access token before callback.d gets it.
            y_2.b.put(accessToken, json);
            callback.d(response.d);
            return;
        }
        // A response with neither an error nor JSON is treated as impossible and throws.
        throw new IllegalStateException("Required value was null.".toString());
    }

    public a0_2(b0.a_2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
