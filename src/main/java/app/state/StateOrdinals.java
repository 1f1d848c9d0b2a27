package app.state;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class StateOrdinals {

    // Case index for each LoadStatus ordinal, used when switching over LoadStatus
    public static final int[] LOAD_STATUS_CASES = new int[LoadMoreStatus.values().length];

    static {
        // Case numbers start at 1. Unlisted LoadStatus values map to 0.
        LOAD_STATUS_CASES[LoadMoreStatus.Complete.ordinal()] = 1;
        LOAD_STATUS_CASES[LoadMoreStatus.Loading.ordinal()] = 2;
        LOAD_STATUS_CASES[LoadMoreStatus.Fail.ordinal()] = 3;
        LOAD_STATUS_CASES[LoadMoreStatus.End.ordinal()] = 4;
    }
}
