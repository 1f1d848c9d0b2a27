/*
 * Declares loadable session state: ready and active flags, a response, retry and session counts,
 * and a start time with a separate time setter.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.session.SessionResponse;

@AnyThread
public interface Session
        extends Loadable
{
    boolean isReady();

    void setReady(boolean isReady);

    boolean isActive();

    void setActive(boolean isActive);

    @NonNull SessionResponse getResponse();

    void setResponse(@NonNull SessionResponse response);

    int getRetryCount();

    void setRetryCount(int retryCount);

    int getCount();

    void setCount(int sessionCount);

    long getStartMillis();

    void setStartMillis(long sessionTimeMillis);

    void setTimeMillis(long sessionTimeMillis);
}
