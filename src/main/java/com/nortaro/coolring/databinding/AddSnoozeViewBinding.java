/*
 * Binds the add_snooze_view layout, whose LinearLayout root contains a further LinearLayout with
 * id add_snooze_view. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds that child, throws if it is missing, and stores both views; getRoot returns the outer
 * root.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

@SuppressWarnings("ALL")
public final class AddSnoozeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addSnoozeView;

    @NonNull
    public static AddSnoozeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSnoozeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. Attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.add_snooze_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private AddSnoozeViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addSnoozeView) {
        this.rootView = rootView;
        this.addSnoozeView = addSnoozeView;
    }

    @NonNull
    public static AddSnoozeViewBinding bind(@NonNull View rootView) {
        int id = R.id.add_snooze_view;
        LinearLayout addSnoozeView = ViewBindings.findChildViewById(rootView, id);
        if (addSnoozeView == null) {
            // The message carries the full resource name, for example ending in
            // id/add_snooze_view, so the missing view is identified.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AddSnoozeViewBinding((LinearLayout) rootView, addSnoozeView);
    }
}
