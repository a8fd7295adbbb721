/*
 * Binds the views of the activity_menstrualcalendar layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate method builds the layout, optionally adds it
 * to a parent, and hands the root to bind. Bind searches for each required child by id and stops
 * at the first one absent. The two includes are held as nested bindings rather than raw views. The
 * root LinearLayout is exposed both by getRoot and as the public rootView field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityMenstrualcalendarBinding implements ViewBinding {
    /**
     * Outermost view of the bound tree, returned by getRoot; the public rootView field holds the
     * same object, cast from the same argument in bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Binding of the included date-selector layout, built in bind from the include's view, not the
     * view itself.
     */
    @NonNull
    public final LayoutDateSelectorBinding includeCalender;

    @NonNull
    public final LinearLayout llDeep;

    @NonNull
    public final LinearLayout llLight;

    @NonNull
    public final LinearLayout llPeriodDay;

    @NonNull
    public final LinearLayout llRem;

    @NonNull
    public final LinearLayout llWake;

    @NonNull
    public final RelativeLayout rlUnderstandingMc;

    /**
     * Same LinearLayout as root; bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IosSwitchButton swStartDay;

    @NonNull
    public final TitleViewBinding titleLayout;

    @NonNull
    public final DinFontTextView tvAvgDay;

    @NonNull
    public final DinFontTextView tvCollapsible;

    @NonNull
    public final DinFontTextView tvMcDay;

    @NonNull
    public final DinFontTextView tvPeriodDay;

    @NonNull
    public final DinFontTextView tvPredictDay;

    @NonNull
    public final DinFontTextView tvPredictDayTitle;

    /**
     * Private so that only bind creates instances, and only after every lookup has succeeded.
     */
    private ActivityMenstrualcalendarBinding(@NonNull LinearLayout root,
            @NonNull CalendarView calendarView, @NonNull LayoutDateSelectorBinding includeCalender,
            @NonNull LinearLayout llDeep, @NonNull LinearLayout llLight,
            @NonNull LinearLayout llPeriodDay, @NonNull LinearLayout llRem,
            @NonNull LinearLayout llWake, @NonNull RelativeLayout rlUnderstandingMc,
            @NonNull LinearLayout rootView, @NonNull IosSwitchButton swStartDay,
            @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvAvgDay,
            @NonNull DinFontTextView tvCollapsible, @NonNull DinFontTextView tvMcDay,
            @NonNull DinFontTextView tvPeriodDay, @NonNull DinFontTextView tvPredictDay,
            @NonNull DinFontTextView tvPredictDayTitle) {
        this.root = root;
        this.calendarView = calendarView;
        this.includeCalender = includeCalender;
        this.llDeep = llDeep;
        this.llLight = llLight;
        this.llPeriodDay = llPeriodDay;
        this.llRem = llRem;
        this.llWake = llWake;
        this.rlUnderstandingMc = rlUnderstandingMc;
        this.rootView = rootView;
        this.swStartDay = swStartDay;
        this.titleLayout = titleLayout;
        this.tvAvgDay = tvAvgDay;
        this.tvCollapsible = tvCollapsible;
        this.tvMcDay = tvMcDay;
        this.tvPeriodDay = tvPeriodDay;
        this.tvPredictDay = tvPredictDay;
        this.tvPredictDayTitle = tvPredictDayTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMenstrualcalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstrualcalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root,
        // not the parent; a non-null parent still supplies layout parameters for that root, and
        // adding happens separately below.
        View root = inflater.inflate(R.layout.activity_menstrualcalendar, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attach, so if bind throws, the root stays added to parent.
        return bind(root);
    }

    /**
     * Each required id is stored in id before its search, so nothing after the first miss is
     * looked up; for example, if ll_light is absent, calendarView, includeCalender and ll_deep are
     * found, id holds R.id.ll_light, and the exception names that resource.
     */
    @NonNull
    public static ActivityMenstrualcalendarBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id, which is reported below.
        int id;
        // Success is the return at the end of this block; reaching the code after it means some
        // lookup came back null.
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.includeCalender;
            View includeCalender = ViewBindings.findChildViewById(rootView, id);
            if (includeCalender == null) {
                break missingId;
            }
            // Only the include's top view is checked here; it is then passed to
            // LayoutDateSelectorBinding.bind, whose result fills the includeCalender field.
            LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

            id = R.id.ll_deep;
            LinearLayout llDeep = ViewBindings.findChildViewById(rootView, id);
            if (llDeep == null) {
                break missingId;
            }

            id = R.id.ll_light;
            LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
            if (llLight == null) {
                break missingId;
            }

            id = R.id.ll_period_day;
            LinearLayout llPeriodDay = ViewBindings.findChildViewById(rootView, id);
            if (llPeriodDay == null) {
                break missingId;
            }

            id = R.id.ll_rem;
            LinearLayout llRem = ViewBindings.findChildViewById(rootView, id);
            if (llRem == null) {
                break missingId;
            }

            id = R.id.ll_wake;
            LinearLayout llWake = ViewBindings.findChildViewById(rootView, id);
            if (llWake == null) {
                break missingId;
            }

            id = R.id.rl_understanding_mc;
            RelativeLayout rlUnderstandingMc = ViewBindings.findChildViewById(rootView, id);
            if (rlUnderstandingMc == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, and is stored as both root and
            // rootView; a root that is not a LinearLayout throws ClassCastException here, after
            // the earlier lookups have passed.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.sw_start_day;
            IosSwitchButton swStartDay = ViewBindings.findChildViewById(rootView, id);
            if (swStartDay == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

            id = R.id.tv_avg_day;
            DinFontTextView tvAvgDay = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgDay == null) {
                break missingId;
            }

            id = R.id.tv_collapsible;
            DinFontTextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
            if (tvCollapsible == null) {
                break missingId;
            }

            id = R.id.tv_mc_day;
            DinFontTextView tvMcDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMcDay == null) {
                break missingId;
            }

            id = R.id.tv_period_day;
            DinFontTextView tvPeriodDay = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodDay == null) {
                break missingId;
            }

            id = R.id.tv_predict_day;
            DinFontTextView tvPredictDay = ViewBindings.findChildViewById(rootView, id);
            if (tvPredictDay == null) {
                break missingId;
            }

            id = R.id.tv_predict_day_title;
            DinFontTextView tvPredictDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPredictDayTitle == null) {
                break missingId;
            }

            // Every argument is non-null here, since each null result broke out of the block
            // above.
            return new ActivityMenstrualcalendarBinding((LinearLayout) rootView, calendarView,
                    binding_includeCalender, llDeep, llLight, llPeriodDay, llRem, llWake,
                    rlUnderstandingMc, rootView_, swStartDay, binding_titleLayout, tvAvgDay,
                    tvCollapsible, tvMcDay, tvPeriodDay, tvPredictDay, tvPredictDayTitle);
        }
        // Turns the numeric id into its resource name so the message identifies the missing view
        // in layout terms.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required id gets this exception instead of a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
