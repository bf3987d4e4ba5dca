package ml;

import java.util.Map;

/**
 * Stand-in for facebook-core's com.facebook.appevents.ml.Model, whose Map constructor and
 * tensor-name mapping are private there. Declarations only.
 */
public final class InferenceModel {
    public static InferenceModel DEFAULT;
    public static Map<String, String> tensorNameMapping;

    public InferenceModel(Map weights, Object marker) {
    }
}
