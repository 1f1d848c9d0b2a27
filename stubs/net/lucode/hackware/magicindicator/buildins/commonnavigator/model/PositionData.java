// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one tab title sits inside the navigator, in pixels: its whole box (left/right) and the
 * box of its text (contentLeft/contentRight). Indicators place their line from these.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    /** Width of the whole title box. */
    public int width() {
        return right - left;
    }
}
