package app.crash;

import com.bugsnag.android.TaskType;

public final class EventTypeOrdinals {

    // Case index for each TaskKind ordinal, used when switching over TaskKind
    public static final int[] TASK_KIND_CASES = new int[TaskType.values().length];

    static {
        // Case numbers start at 1. Any TaskKind not listed keeps the array default of 0.
        TASK_KIND_CASES[TaskType.ERROR_REQUEST.ordinal()] = 1;
        TASK_KIND_CASES[TaskType.SESSION_REQUEST.ordinal()] = 2;
        TASK_KIND_CASES[TaskType.IO.ordinal()] = 3;
        TASK_KIND_CASES[TaskType.INTERNAL_REPORT.ordinal()] = 4;
        TASK_KIND_CASES[TaskType.DEFAULT.ordinal()] = 5;
    }
}
