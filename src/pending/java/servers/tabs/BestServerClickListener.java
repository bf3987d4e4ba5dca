package servers.tabs;

import android.view.View;

import com.bratevex.master.ui.servers.VpsFragment;
import com.bratevex.master.ui.servers.adapter.ServersAdapter;
import com.bratevex.network.model.Server;

import functions.Function1;

import livedata.ServerLiveData;

public final class BestServerClickListener implements View.OnClickListener {

    public final ServerLiveData bestServer;

    public final ServersAdapter adapter;

    public BestServerClickListener(ServerLiveData bestServer, ServersAdapter adapter) {
        this.bestServer = bestServer;
        this.adapter = adapter;
    }

    /**
     * Does nothing while no best server is known or no click listener is set.
     */
    public final void onClick(View view) {
        ServerLiveData serverLiveData = this.bestServer;
        ServersAdapter serversAdapter = this.adapter;
        int value = VpsFragment.INITIAL_STATE;
        // The value can be null before the live data is first set, so it is checked.
        Server server = (Server) serverLiveData.getValue();
        if (server != null) {
            Function1 clickListener = serversAdapter.clickListener;
            if (clickListener != null) {
                clickListener.invoke(server);
            }
        }
    }
}
