package servers.tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bratevex.master.ui.servers.ServersActivity;

public final class ServersPagerAdapter extends FragmentStateAdapter {

    public ServersPagerAdapter(ServersActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Two pages, kept equal to the indicator count.
        return 2;
    }

}
