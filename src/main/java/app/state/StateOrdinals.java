package app.state;

public final class StateOrdinals {

    // Case index for each LoadStatus ordinal, used when switching over LoadStatus
    public static final int[] LOAD_STATUS_CASES = new int[LoadStatus.values().length];

    static {
        // Case numbers start at 1. Unlisted LoadStatus values map to 0.
        LOAD_STATUS_CASES[LoadStatus.Complete.ordinal()] = 1;
        LOAD_STATUS_CASES[LoadStatus.Loading.ordinal()] = 2;
        LOAD_STATUS_CASES[LoadStatus.Fail.ordinal()] = 3;
        LOAD_STATUS_CASES[LoadStatus.End.ordinal()] = 4;
    }
}
