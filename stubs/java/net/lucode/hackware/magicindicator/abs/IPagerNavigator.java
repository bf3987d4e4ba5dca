// Stands in for MagicIndicator's navigator interface (not served); the members the stand-in calls.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
