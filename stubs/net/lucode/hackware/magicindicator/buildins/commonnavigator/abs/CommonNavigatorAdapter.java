// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a {@code CommonNavigator} with its tabs: how many, the title view of each, and the
 * indicator drawn under them.
 */
public abstract class CommonNavigatorAdapter {

    /** Number of tabs. */
    public abstract int getCount();

    /** The title of tab {@code index}; it must be a {@link android.view.View}. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the titles (a {@link android.view.View}), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
