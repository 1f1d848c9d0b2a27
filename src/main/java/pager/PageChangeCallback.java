package pager;

/**
 * Page events of a one-item-per-page list (see
 * {@link com.obmenex.live.listener.ViewPagerLayoutManager}): the first page appeared, a page left
 * the screen, a page was snapped to.
 */
public interface PageChangeCallback {

    /**
     * The list shows its first page (the only child attached), for instance after its data was
     * (re)loaded.
     */
    void onInitComplete();

    /**
     * The page at {@code position} left the screen; {@code isNext} is true when the list moved on
     * toward later pages.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list settled on the page at {@code position}; {@code isBottom} is true when it is the
     * last item.
     */
    void onPageSelected(int position, boolean isBottom);
}
