/*
 * Pairs an int reason with an ErrorItem, which Gson maps to the reason and errorItem keys. The
 * only constructor takes two arguments, so code that builds one must supply both values; either
 * can be replaced later through its setter.
 */
package com.obmenex.live.basebean;

import com.velronor.calories.model.ErrorItem;
import com.google.gson.annotations.SerializedName;

public class InviteErrorItemModel {

    @SerializedName(value = "reason")
    private int reasonInviteErrorItem;

    @SerializedName(value = "errorItem")
    private ErrorItem errorItemInviteErrorItem;

    /**
     * Stores both arguments as given; a null ErrorItem is accepted.
     */
    public InviteErrorItemModel(int reasonInviteErrorItem, ErrorItem errorItemInviteErrorItem) {
        this.reasonInviteErrorItem = reasonInviteErrorItem;
        this.errorItemInviteErrorItem = errorItemInviteErrorItem;
    }

    public ErrorItem getErrorItemInviteErrorItem() {
        return errorItemInviteErrorItem;
    }

    public int getReasonInviteErrorItem() {
        return reasonInviteErrorItem;
    }

    public void setErrorItemInviteErrorItem(ErrorItem errorItemInviteErrorItem) {
        this.errorItemInviteErrorItem = errorItemInviteErrorItem;
    }

    public void setReasonInviteErrorItem(int reasonInviteErrorItem) {
        this.reasonInviteErrorItem = reasonInviteErrorItem;
    }
}
