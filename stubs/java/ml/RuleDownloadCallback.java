package ml;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;

/**
 * Stand-in for facebook-core's rule-file download lambda in ModelManager.TaskHandler.execute
 * (a synthetic class there). Declarations only.
 */
public final class RuleDownloadCallback implements FileDownloadTask.Callback {
    public RuleDownloadCallback(ModelManager.TaskHandler taskHandler, InferenceModel model) {
    }

    @Override
    public void onComplete(File file) {
    }
}
