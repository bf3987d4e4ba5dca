// Stands in for MagicIndicator's tab indicator interface (not served); the members the stand-in calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position, int totalCount);
}
