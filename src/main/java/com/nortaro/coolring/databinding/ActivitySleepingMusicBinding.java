/*
 * Gives typed access to the views of the activity_sleeping_music layout. Either inflate overload
 * builds the layout and hands its root to bind, which looks up each of the five required children
 * once and keeps them in final fields. bind can also be called on a root inflated elsewhere. The
 * two included layouts are wrapped in their own binding objects instead of being stored as plain
 * views.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ActivitySleepingMusicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TitleViewBinding include;

    @NonNull
    public final NoNetworkViewBinding llNoNetwork;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DinFontTextView tvEmptyView;

    @NonNull
    public final ViewPager viewPager;

    private ActivitySleepingMusicBinding(@NonNull RelativeLayout rootView,
            @NonNull TitleViewBinding include, @NonNull NoNetworkViewBinding llNoNetwork,
            @NonNull TabLayout tabLayout, @NonNull DinFontTextView tvEmptyView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.include = include;
        this.llNoNetwork = llNoNetwork;
        this.tabLayout = tabLayout;
        this.tvEmptyView = tvEmptyView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySleepingMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepingMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build matching layout params, and attaching happens
        // below. So attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_sleeping_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepingMusicBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The first null lookup breaks out of this block with id still set, so only the earliest
        // missing view in this order is reported. For example, if tabLayout and viewPager are both
        // absent, the message names tabLayout.
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            TitleViewBinding binding_include = TitleViewBinding.bind(include);

            id = R.id.ll_no_network;
            View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llNoNetwork == null) {
                break missingId;
            }
            NoNetworkViewBinding binding_llNoNetwork = NoNetworkViewBinding.bind(llNoNetwork);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_emptyView;
            DinFontTextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivitySleepingMusicBinding((RelativeLayout) rootView, binding_include,
                    binding_llNoNetwork, tabLayout, tvEmptyView, viewPager);
        }
        // getResourceName gives a package:id/name string, such as
        // com.nortaro.coolring:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
