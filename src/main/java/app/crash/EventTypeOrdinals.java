package app.crash;

public final class EventTypeOrdinals {

    // Case index for each TaskKind ordinal, used when switching over TaskKind
    public static final int[] TASK_KIND_CASES = new int[TaskKind.values().length];

    static {
        // Case numbers start at 1. Any TaskKind not listed keeps the array default of 0.
        TASK_KIND_CASES[TaskKind.ERROR_REQUEST.ordinal()] = 1;
        TASK_KIND_CASES[TaskKind.SESSION_REQUEST.ordinal()] = 2;
        TASK_KIND_CASES[TaskKind.IO.ordinal()] = 3;
        TASK_KIND_CASES[TaskKind.INTERNAL_REPORT.ordinal()] = 4;
        TASK_KIND_CASES[TaskKind.DEFAULT.ordinal()] = 5;
    }
}
