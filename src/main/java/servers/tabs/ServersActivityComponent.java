/*
 * Component contract that injects dependencies into a ServersActivity instance.
 */
package servers.tabs;

import com.bratevex.master.ui.servers.ServersActivity;

public interface ServersActivityComponent {

    void injectServersActivity(ServersActivity serversActivity);

}
