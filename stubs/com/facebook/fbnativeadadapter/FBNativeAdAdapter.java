// Stand-in for the Facebook native-ad RecyclerView adapter (not served by any registry here): only the members this app calls.
// No ad ever loads, so it shows the wrapped adapter's rows unchanged.
package com.facebook.fbnativeadadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

    @SuppressWarnings("unchecked")
    private FBNativeAdAdapter(Builder builder) {
        wrapped = (RecyclerView.Adapter<RecyclerView.ViewHolder>) builder.adapter;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    public static class Builder {
        private final String placementId;
        private final RecyclerView.Adapter adapter;
        private int adItemInterval;

        private Builder(String placementId, RecyclerView.Adapter adapter) {
            this.placementId = placementId;
            this.adapter = adapter;
        }

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            return new Builder(placementId, adapter);
        }

        /**
         * The interval is stored but nothing reads it, so no ad rows are ever mixed in; the
         * library's adapter uses it to space ad rows among the wrapped adapter's rows.
         */
        public Builder adItemInterval(int interval) {
            adItemInterval = interval;
            return this;
        }

        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(this);
        }
    }
}
