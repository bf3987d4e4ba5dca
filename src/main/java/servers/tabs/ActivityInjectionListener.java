/*
 * Runs member injection for a servers activity the first time its context becomes available. It
 * asks the activity for its generated component and passes the activity to that component's inject
 * method.
 */
package servers.tabs;

import android.content.Context;

import com.bratevex.master.ui.servers.ServersActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectionListener implements OnContextAvailableListener {

        public final InjectableActivity activity;

        public ActivityInjectionListener(InjectableActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onContextAvailable(Context context) {
            // The injected flag turns later context callbacks into no-ops, so injection happens at
            // most once per activity. The casts require a ServersActivity with a
            // ServersActivityComponent.
            if (!activity.injected) {
                activity.injected = true;
                ServersActivityComponent component = (ServersActivityComponent) activity.generatedComponent();
                component.injectServersActivity((ServersActivity) activity);
            }
        }
}
