/*
 * Forwards ViewPager2 page selections to a MagicIndicator so the tab strip follows swipes; the
 * callback has no effect until it is registered on the pager.
 */
package indicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Moves the tab strip's selection with the pager's page.
 */
public final class IndicatorPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public IndicatorPageChangeListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }
}
