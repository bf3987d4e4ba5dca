/*
 * Supplies the two pages of the servers pager. Each page is a fresh VpsFragment whose isPro
 * argument selects the list it shows.
 */
package servers.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bratevex.master.ui.servers.ServersActivity;
import com.bratevex.master.ui.servers.VpsFragment;

public final class ServersPagerAdapter extends FragmentStateAdapter {

    public ServersPagerAdapter(ServersActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /** Page 0 is the free list, page 1 the VIP list ("isPro"). */
    @Override
    public Fragment createFragment(int position) {
        VpsFragment fragment = new VpsFragment();
        Bundle arguments = new Bundle();
        // Passing the flag as an argument rather than a field keeps it when the system recreates
        // the fragment from its saved state.
        arguments.putBoolean("isPro", position == 1);
        fragment.setArguments(arguments);
        return fragment;
    }
}
