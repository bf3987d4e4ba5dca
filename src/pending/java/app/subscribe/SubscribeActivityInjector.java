package app.subscribe;

import com.bratevex.master.ui.subscribe.SubscribeActivity;

/**
 * SubscribeInjector casts the generated component to this type and calls inject once.
 */
public interface SubscribeActivityInjector {
	void inject(SubscribeActivity activity);
}
