/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven Central): the mark that a
 * CommonNavigator draws under its titles. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, handed over after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
