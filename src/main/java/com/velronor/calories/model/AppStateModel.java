package com.velronor.calories.model;

/**
 * Posted on the event bus when the app moves between foreground and background: state 0 is
 * foreground, 1 is background.
 */
public class AppStateModel {

    private final int appState;

    public AppStateModel(int appState) {
        this.appState = appState;
    }

    public int getAppState() {
        return appState;
    }
}
