/*
 * Injects the subscribe activity's members once: the first context callback sets the injected flag
 * before casting the generated component and injecting, so later callbacks do nothing.
 */
package app.subscribe;

import android.content.Context;

import com.bratevex.master.ui.subscribe.SubscribeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SubscribeInjector implements OnContextAvailableListener {
	public final SubscribeActivityBase activity;

	public SubscribeInjector(SubscribeActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(Context context) {
		if (!activity.injected) {
			activity.injected = true;
			((SubscribeActivityInjector) activity.generatedComponent()).injectSubscribeActivity((SubscribeActivity) activity);
		}
	}
}
