/*
 * Forwards long clicks on a RecyclerView's rows to one listener. Each child gets a long-click
 * listener as it is attached. That listener looks up the row's adapter position at click time and
 * calls onItemLongClickListener. The helper is also stored as a tag on the RecyclerView.
 */
package app.wifi.core.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wifisilencer.R;

/**
 * Reports long clicks on a RecyclerView's rows to onItemLongClickListener, with the row's adapter
 * position; the RecyclerView is tagged with it under R.id.item_click_support.
 */
public class ItemClickSupport {

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View view);
    }

    /**
     * Set after construction. While it is null, long clicks return false and are left unconsumed.
     */
    public OnItemLongClickListener onItemLongClickListener;

    public ItemClickSupport(final RecyclerView recyclerView) {
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is read at click time rather than at attach time, so a row that has
                // moved since then reports where it is now.
                view.setOnLongClickListener(v -> onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClicked(recyclerView,
                        recyclerView.getChildViewHolder(v).getAdapterPosition(), v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
}
