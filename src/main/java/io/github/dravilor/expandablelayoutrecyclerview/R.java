package io.github.dravilor.expandablelayoutrecyclerview;

public final class R {
    public static final class anim {
        public static final int expandable_hide = 2131034128;
        public static final int expandable_show = 2131034129;
    }

    public static final class attr {
        public static final int duration = 2130772170;
        public static final int expandMode = 2130772173;
        public static final int layoutContent = 2130772172;
        public static final int layoutHeader = 2130772171;
        public static final int layoutManager = 2130772216;
        public static final int reverseLayout = 2130772218;
        public static final int spanCount = 2130772217;
        public static final int stackFromEnd = 2130772219;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230829;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230830;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230831;
    }

    public static final class id {
        public static final int any = 2131492912;
        public static final int item_touch_helper_previous_elevation = 2131492869;
        public static final int single = 2131492913;
        public static final int view_expandable_contentLayout = 2131493160;
        public static final int view_expandable_headerlayout = 2131493159;
    }

    public static final class layout {
        public static final int view_expandable = 2130968679;
    }

    public static final class styleable {
        public static final int[] ExpandableLayoutItem = new int[]{2130772170, 2130772171, 2130772172};
        public static final int ExpandableLayoutItem_duration = 0;
        public static final int ExpandableLayoutItem_layoutContent = 2;
        public static final int ExpandableLayoutItem_layoutHeader = 1;
        public static final int[] ExpandableLayoutRecyclerView = new int[]{2130772173};
        public static final int ExpandableLayoutRecyclerView_expandMode = 0;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772216, 2130772217, 2130772218, 2130772219};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
