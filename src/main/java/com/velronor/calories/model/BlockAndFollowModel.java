package com.velronor.calories.model;

/**
 * The current user's relation to another user as the report dialog needs it: {@code blackFlag} is
 * 1 when that user is blocked, 0 when not.
 */
public class BlockAndFollowModel {

    private int blackFlag;

    public int getBlackFlag() {
        return blackFlag;
    }

    public void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }
}
