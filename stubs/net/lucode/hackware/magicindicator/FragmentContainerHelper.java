// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Position lookups for indicators.
 */
public final class FragmentContainerHelper {

    private FragmentContainerHelper() {
    }

    /**
     * The position of title {@code index}; for an index outside the list (the page after the last
     * while scrolling over the edge) a title box of the same size next to the nearest end.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            offset = index;
            reference = positionDataList.get(0);
        } else {
            offset = index - positionDataList.size() + 1;
            reference = positionDataList.get(positionDataList.size() - 1);
        }
        int shift = offset * reference.width();
        result.left = reference.left + shift;
        result.top = reference.top;
        result.right = reference.right + shift;
        result.bottom = reference.bottom;
        result.contentLeft = reference.contentLeft + shift;
        result.contentRight = reference.contentRight + shift;
        return result;
    }
}
