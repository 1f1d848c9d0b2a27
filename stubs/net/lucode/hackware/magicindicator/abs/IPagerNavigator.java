// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator.abs;

/**
 * The navigator a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows (usually a
 * view drawing the tab titles and the indicator); it follows the pager's scrolling.
 */
public interface IPagerNavigator {

    /** Called when the navigator is put into an indicator. */
    void onAttachToMagicIndicator();

    /** Called when the navigator is taken out of an indicator. */
    void onDetachFromMagicIndicator();

    /** The pager scrolled: {@code positionOffset} of the way from page {@code position}. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The pager selected page {@code position}. */
    void onPageSelected(int position);

    /** The pager's scroll state changed. */
    void onPageScrollStateChanged(int state);
}
