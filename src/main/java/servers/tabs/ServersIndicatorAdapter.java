/*
 * Builds the two-tab indicator for the servers screen. It draws a rounded line indicator and
 * clip-style title views labelled free and VIP. Each title gets a TabClickListener that moves the
 * binding's pager to its index. The tab count matches the two pages of ServersPagerAdapter.
 */
package servers.tabs;

import android.content.Context;
import android.util.TypedValue;

import com.bratevex.master.ui.servers.ServersActivity;
import com.flashspeed.pro.R;

import androidx.core.content.ContextCompat;

import app.binding.ActivityServersBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public final class ServersIndicatorAdapter extends CommonNavigatorAdapter {

    public final ServersActivity activity;

    public final ActivityServersBinding binding;

    public ServersIndicatorAdapter(ServersActivity activity, ActivityServersBinding binding) {
        super();
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public int getCount() {
        // Must equal ServersPagerAdapter's item count so each title index maps to an existing
        // page.
        return 2;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Line height and corner radius come from dimension resources, already in pixels. The line
        // uses a single colour resolved through the activity.
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_indicator_height));
        indicator.setRoundRadius(context.getResources().getDimension(R.dimen.common_indicator_round_radius));
        indicator.setColors(ContextCompat.getColor(activity, R.color.indicator_clip));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // As an example of the padding below, at display density 2.0 the 50dp sides become 100px
        // and the 12dp top and bottom become 24px.
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        // Padding is 50dp horizontally and 12dp vertically, rounded to pixels.
        titleView.setPadding(
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics())),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics())),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics())),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics())));
        // Index 0 is labelled free and any other index VIP, matching the pager, where page 1 gets
        // isPro true.
        titleView.setText(context.getString(index == 0 ? R.string.free : R.string.vip));
        // The title has two colours: green for the text and the default text colour for its
        // clipped part.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.time_delay_green));
        titleView.setClipColor(ContextCompat.getColor(context, R.color.defaultTextColor));
        // Each title's listener captures its own index, so tapping it selects the page with the
        // same position.
        titleView.setOnClickListener(new TabClickListener(binding, index));
        return titleView;
    }
}
