/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven Central): what a
 * MagicIndicator hosts and forwards the pager's callbacks to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator: it builds its views here. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
