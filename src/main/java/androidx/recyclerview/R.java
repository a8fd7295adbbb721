package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int fastScrollEnabled = 2130969427;
        public static int fastScrollHorizontalThumbDrawable = 2130969428;
        public static int fastScrollHorizontalTrackDrawable = 2130969429;
        public static int fastScrollVerticalThumbDrawable = 2130969430;
        public static int fastScrollVerticalTrackDrawable = 2130969431;
        public static int layoutManager = 2130969692;
        public static int recyclerViewStyle = 2130970267;
        public static int reverseLayout = 2130970279;
        public static int spanCount = 2130970690;
        public static int stackFromEnd = 2130970787;
    }

    public static final class dimen {
        private dimen() {}

        public static int fastscroll_default_thickness = 2131165913;
        public static int fastscroll_margin = 2131165914;
        public static int fastscroll_minimum_range = 2131165915;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165923;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165924;
        public static int item_touch_helper_swipe_escape_velocity = 2131165925;
    }

    public static final class id {
        private id() {}

        public static int item_touch_helper_previous_elevation = 2131362501;
    }

    public static final class styleable {
        private styleable() {}

        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int[] RecyclerView = new int[]{android.R.attr.orientation,
                android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability, R.attr.fastScrollEnabled,
                R.attr.fastScrollHorizontalThumbDrawable,
                R.attr.fastScrollHorizontalTrackDrawable,
                R.attr.fastScrollVerticalThumbDrawable,
                R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager,
                R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }
}
