/*
 * Binds the activity_webview layout to typed fields: a refresh layout with its classic header, a
 * close image, a linear container and a nested binding for the title section. Both inflate
 * overloads funnel into bind. bind looks up each child by id in a fixed order and throws on the
 * first one absent; otherwise it builds the binding, whose getRoot returns the RelativeLayout
 * root.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.coolring.R;

@SuppressWarnings("ALL")
public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ClassicsHeader classics;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Held as a TitleViewBinding rather than a raw View; bind builds it from the titleView child.
     */
    @NonNull
    public final TitleViewBinding titleView;

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the attach happens below. That attach
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ClassicsHeader classics, @NonNull ImageView ivClose,
            @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleViewBinding titleView) {
        this.rootView = rootView;
        this.classics = classics;
        this.ivClose = ivClose;
        this.llContainer = llContainer;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.classics;
            ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
            if (classics == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            // Looked up as a plain View because only its presence is checked here.
            // TitleViewBinding.bind then receives it, and its result is what the constructor
            // stores.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TitleViewBinding binding_titleView = TitleViewBinding.bind(titleView);

            return new ActivityWebviewBinding((RelativeLayout) rootView, classics, ivClose,
                    llContainer, refreshLayout, binding_titleView);
        }
        // Reached only through a break. The resource name, such as one ending in id/refreshLayout,
        // goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
