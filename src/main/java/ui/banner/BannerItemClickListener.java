/*
 * A per-item banner click listener that captures the adapter, the item's data and its position,
 * then forwards them with the clicked view to one of two banner adapter handlers chosen by kind.
 */
package ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tenmeter.smlibrary.banner.adapter.BannerAdapter;

public final class BannerItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object data;
    /**
     * Copied at construction, so it is the position at the time the listener was made, not at
     * click time.
     */
    public final int position;

    public BannerItemClickListener(RecyclerView.Adapter adapter, Object itemModel,
            int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = itemModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts to the first adapter type; every other kind casts to the second, so the
        // adapter passed in must match the kind.
        switch (this.kind) {
            case 0:
                BannerAdapter.a((BannerAdapter) this.adapter, this.data, this.position, view);
                return;
            default:
                com.youth.banner.adapter.BannerAdapter.a((com.youth.banner.adapter.BannerAdapter) this.adapter,
                        this.data, this.position, view);
                return;
        }
    }
}
