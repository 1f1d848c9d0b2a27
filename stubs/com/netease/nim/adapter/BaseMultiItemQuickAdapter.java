// Stand-in for com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter of the
// NetEase NIM UI kit (here com.netease.nim.adapter), which is not served.
package com.netease.nim.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.holder.BaseViewHolder;
import com.netease.nim.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * A list of several view types over a shared data list: each type has a row layout and a
 * RecyclerViewHolder class that binds it. The data list is the caller's own list (changes show
 * after a notify).
 *
 * @param <T> the item type
 * @param <K> the row type (BaseViewHolder)
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected final RecyclerView recyclerView;
    protected final List<T> data;

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final SparseArray<RecyclerViewHolder> binders = new SparseArray<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data;
        setHasStableIds(true);
    }

    /** Registers a view type: its row layout and the class that binds it. */
    protected void addItemType(int viewType, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(viewType, layoutResId);
        holderClasses.put(viewType, holderClass);
    }

    /** The view type of an item (one registered with addItemType). */
    public abstract int getViewType(T item);

    /** A key that stays the same for the same conversation or entry across updates. */
    public abstract String getItemKey(T item);

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    @Override
    public long getItemId(int position) {
        return getItemKey(data.get(position)).hashCode();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("No row layout for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull K holder, int position) {
        RecyclerViewHolder binder = binder(getItemViewType(position));
        boolean scrolling = recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        binder.convert(holder, data.get(position), position, scrolling);
    }

    /** The binder of a view type, made on first use with this adapter as its argument. */
    private RecyclerViewHolder binder(int viewType) {
        RecyclerViewHolder binder = binders.get(viewType);
        if (binder != null) {
            return binder;
        }
        Class<? extends RecyclerViewHolder> type = holderClasses.get(viewType);
        if (type == null) {
            throw new IllegalStateException("No holder class for view type " + viewType);
        }
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0].isAssignableFrom(getClass())) {
                    constructor.setAccessible(true);
                    binder = (RecyclerViewHolder) constructor.newInstance(this);
                    break;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getName(), e);
        }
        if (binder == null) {
            throw new IllegalStateException(type.getName() + " needs a constructor taking the adapter");
        }
        binders.put(viewType, binder);
        return binder;
    }
}
