// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a {@code CommonNavigator}; it is told when its page becomes or stops being
 * the selected one.
 */
public interface IPagerTitleView {

    /** This title's page ({@code index} of {@code totalCount}) became the selected page. */
    void onSelected(int index, int totalCount);

    /** This title's page ({@code index} of {@code totalCount}) is no longer selected. */
    void onDeselected(int index, int totalCount);
}
