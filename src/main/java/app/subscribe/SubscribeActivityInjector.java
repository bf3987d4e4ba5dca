package app.subscribe;

import com.bratevex.master.ui.subscribe.SubscribeActivity;

/**
 * SubscribeInjector casts the generated component to this type and calls injectSubscribeActivity once.
 */
public interface SubscribeActivityInjector {
	void injectSubscribeActivity(SubscribeActivity activity);
}
