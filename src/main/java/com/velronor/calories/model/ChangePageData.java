package com.velronor.calories.model;

/**
 * Posted on the event bus to switch the main screen to another tab: 0 home, 1 video list, 2 random
 * match, 3 messages, 4 mine.
 */
public class ChangePageData {

    private final int tabIndex;

    public ChangePageData(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
