/*
 * Lets a RecyclerView scroll a list endlessly: with two or more items it reports a fixed large
 * virtual count, and getItemForPosition folds each position back onto the list by modulo, while
 * empty or single-item lists are shown as they are.
 */
package com.cyvenix.app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class InfiniteRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private static final int INFINITE_SCROLL_MAX_ITEMS = 2000000;

    private List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        return (data.size() > 1) ? INFINITE_SCROLL_MAX_ITEMS : data.size();
    }

    // Starts near the middle of the virtual range, aligned on the first data item
    public int getItemFirstPosition() {
        // With 3 items, floor(1000000 / 3) = 333333, and times 3 that gives 999999, a multiple of
        // the size, so it maps to item 0.
        return (getItemCount() == INFINITE_SCROLL_MAX_ITEMS)
                ? (int) Math.floor( 1000000f / data.size() ) * data.size()
                : 0;
    }

    public int getDataCount() { return data.size(); }

    public T getItemForPosition(int pos) {
        return data.get(pos % data.size());
    }
}
