// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The moving mark under the tab titles of a {@code CommonNavigator}: it is told where the titles
 * are and follows the pager's scrolling.
 */
public interface IPagerIndicator {

    /** The pager scrolled: {@code positionOffset} of the way from page {@code position}. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The pager selected page {@code position}. */
    void onPageSelected(int position);

    /** The pager's scroll state changed. */
    void onPageScrollStateChanged(int state);

    /** The titles were laid out; one entry per title, in order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
