/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven Central): one title of a
 * CommonNavigator. onLeave/onEnter report how far a scroll has moved away from / onto this title (0..1). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
