/*
 * Click listener for one tab title. It switches the binding's vpsContainer pager to the stored
 * page position, so tapping a tab shows its page.
 */
package servers.tabs;

import android.view.View;

import app.binding.ActivityServersBinding;

public final class TabClickListener implements View.OnClickListener {

    public final ActivityServersBinding binding;

    public final int position;

    public TabClickListener(ActivityServersBinding binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    public final void onClick(View view) {
        binding.vpsContainer.setCurrentItem(position);
    }
}
