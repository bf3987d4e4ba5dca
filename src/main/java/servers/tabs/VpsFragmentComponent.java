/*
 * Component contract that injects dependencies into a VpsFragment instance.
 */
package servers.tabs;

import com.bratevex.master.ui.servers.VpsFragment;

public interface VpsFragmentComponent {

    void injectVpsFragment(VpsFragment vpsFragment);

}
