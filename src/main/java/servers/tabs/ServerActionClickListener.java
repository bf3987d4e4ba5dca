/*
 * Dialog listener bound to one fragment and one server. Any button using it hands that server to
 * the fragment's finishWithServer, whichever button index was pressed.
 */
package servers.tabs;

import android.content.DialogInterface;

import com.bratevex.master.ui.servers.VpsFragment;
import com.bratevex.network.model.Server;

public final class ServerActionClickListener implements DialogInterface.OnClickListener {

    public final VpsFragment fragment;

    public final Server server;

    public ServerActionClickListener(VpsFragment fragment, Server server) {
        this.fragment = fragment;
        this.server = server;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.finishWithServer(server);
    }
}
