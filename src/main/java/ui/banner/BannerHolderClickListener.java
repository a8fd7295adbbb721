/*
 * A click listener that sends each click, with a stored argument and the clicked view, to one of
 * three static handlers chosen by kind: two banner adapter types that take a view holder, and a
 * snackbar that takes another click listener.
 */
package ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.tenmeter.smlibrary.banner.adapter.BannerAdapter;

public final class BannerHolderClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The holder is kept untyped because kind 1 stores a click listener in it rather than a view
     * holder.
     */
    public BannerHolderClickListener(Object target, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = holder;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 uses the second banner adapter type.
        switch (this.kind) {
            case 0:
                BannerAdapter.b((BannerAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                return;
            case 1:
                Snackbar.A((Snackbar) this.target, (View.OnClickListener) this.argument, view);
                return;
            default:
                com.youth.banner.adapter.BannerAdapter.b((com.youth.banner.adapter.BannerAdapter) this.target,
                        (RecyclerView.ViewHolder) this.argument, view);
                return;
        }
    }
}
