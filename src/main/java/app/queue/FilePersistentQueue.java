package app.queue;

import android.util.AtomicFile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;
import dispatch.Dispatcher;
import runner.TaskQueue;
import task.TaskAction;
import task.TaskActions;

/**
 * A first-in first-out queue of strings kept in memory and saved to a file as a JSON array of
 * {"time": added millis, "data": entry}. Every change is saved on the dispatcher's IO queue (in
 * order, so the file ends up with the latest state) and reported to the listener on the
 * dispatcher's callback thread.
 */
@AnyThread
final class FilePersistentQueue implements PersistentQueue {
    private static final String TAG = "FilePersistentQueue";

    @NonNull
    private final AtomicFile file;
    @NonNull
    private final Dispatcher dispatcher;
    private final int maxItems;
    @NonNull
    private final List<Entry> entries = new ArrayList<>();
    @Nullable
    private QueueListener listener;

    private static final class Entry {
        final long addedMillis;
        @NonNull
        final String data;

        Entry(long addedMillis, @NonNull String data) {
            this.addedMillis = addedMillis;
            this.data = data;
        }
    }

    @WorkerThread
    FilePersistentQueue(@NonNull File file, @NonNull Dispatcher dispatcher, int maxItems) {
        this.file = new AtomicFile(file);
        this.dispatcher = dispatcher;
        this.maxItems = Math.max(1, maxItems);
        load();
    }

    /** Reads the saved entries; a missing or unreadable file gives an empty queue. */
    private void load() {
        try {
            String text = new String(file.readFully(), StandardCharsets.UTF_8);
            JSONArray saved = new JSONArray(text);
            for (int i = 0; i < saved.length(); i++) {
                JSONObject item = saved.optJSONObject(i);
                if (item != null && item.has("data")) {
                    entries.add(new Entry(item.optLong("time"), item.optString("data")));
                }
            }
        } catch (FileNotFoundException e) {
            // Nothing saved yet.
        } catch (IOException | JSONException e) {
            Logger2.logWarning(TAG, "Dropping unreadable queue file " + file.getBaseFile() + ": " + e);
        }
    }

    @Override
    @Nullable
    public synchronized String get() {
        return entries.isEmpty() ? null : entries.get(0).data;
    }

    @Override
    public synchronized boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public synchronized int length() {
        return entries.size();
    }

    /** Milliseconds since the head entry was added; 0 for an empty queue. */
    @Override
    public synchronized long getOldestAge() {
        if (entries.isEmpty()) {
            return 0;
        }
        return Math.max(0, System.currentTimeMillis() - entries.get(0).addedMillis);
    }

    /** Appends the entry; fails when the queue already holds maxItems entries. */
    @Override
    public synchronized boolean add(@NonNull String entry) {
        if (entries.size() >= maxItems) {
            return false;
        }
        entries.add(new Entry(System.currentTimeMillis(), entry));
        changed(QueueAction.Add);
        return true;
    }

    /** Removes the first entry equal to the given one, if any. */
    @Override
    public synchronized void removeEntry(@NonNull String entry) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).data.equals(entry)) {
                entries.remove(i);
                changed(QueueAction.Remove);
                return;
            }
        }
    }

    @Override
    public synchronized void clear() {
        if (entries.isEmpty()) {
            return;
        }
        entries.clear();
        changed(QueueAction.RemoveAll);
    }

    @Override
    public synchronized void remove() {
        if (entries.isEmpty()) {
            return;
        }
        entries.remove(0);
        changed(QueueAction.Remove);
    }

    @Override
    public synchronized void setListener(@NonNull QueueListener listener) {
        this.listener = listener;
    }

    /** Saves the current entries and tells the listener; called with this queue's lock held. */
    private void changed(@NonNull final QueueAction action) {
        final String text = toJsonText();
        dispatcher.buildRunnerWithoutCallback(TaskQueue.IO, TaskActions.of(new TaskAction() {
            @Override
            public void run() {
                save(text);
            }
        })).start();

        final QueueListener current = listener;
        if (current != null) {
            dispatcher.postCallback(new Runnable() {
                @Override
                public void run() {
                    current.onQueueChanged(FilePersistentQueue.this, action);
                }
            });
        }
    }

    @NonNull
    private String toJsonText() {
        JSONArray saved = new JSONArray();
        for (Entry entry : entries) {
            JSONObject item = new JSONObject();
            try {
                item.put("time", entry.addedMillis);
                item.put("data", entry.data);
            } catch (JSONException e) {
                // Not reached: the keys are not null and the values are a long and a string.
                throw new IllegalStateException(e);
            }
            saved.put(item);
        }
        return saved.toString();
    }

    @WorkerThread
    private void save(@NonNull String text) {
        FileOutputStream out = null;
        try {
            File folder = file.getBaseFile().getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            out = file.startWrite();
            out.write(text.getBytes(StandardCharsets.UTF_8));
            file.finishWrite(out);
        } catch (IOException e) {
            if (out != null) {
                file.failWrite(out);
            }
            Logger2.logWarning(TAG, "Cannot save queue file " + file.getBaseFile() + ": " + e);
        }
    }
}
