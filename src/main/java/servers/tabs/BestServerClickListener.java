/*
 * On a click, reads the current best server from a state flow and passes it to the servers
 * adapter's click listener.
 */
package servers.tabs;

import android.view.View;

import com.bratevex.master.ui.servers.adapter.ServersAdapter;
import com.bratevex.network.model.Server;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class BestServerClickListener implements View.OnClickListener {

    public final StateFlow<Server> bestServer;

    public final ServersAdapter adapter;

    public BestServerClickListener(StateFlow<Server> bestServer, ServersAdapter adapter) {
        this.bestServer = bestServer;
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // The value is null until a best server is picked, so it is checked.
        Server server = this.bestServer.getValue();
        if (server != null) {
            // The listener is read from the adapter on every click, so one set after this object
            // was built is still used. When it is null, the click does nothing.
            Function1<? super Server, ?> clickListener = adapter.clickListener;
            if (clickListener != null) {
                clickListener.invoke(server);
            }
        }
    }
}
