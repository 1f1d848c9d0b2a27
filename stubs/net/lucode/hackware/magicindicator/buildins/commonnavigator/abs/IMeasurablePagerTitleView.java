// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title that can tell where its content (its text) starts and ends, in the coordinates of the
 * view holding the titles, so indicators can wrap the text rather than the whole title box.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /** Left edge of the content, in the coordinates of the view holding the titles. */
    int getContentLeft();

    /** Right edge of the content, in the coordinates of the view holding the titles. */
    int getContentRight();
}
