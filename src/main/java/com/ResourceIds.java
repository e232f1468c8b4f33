/*
 * Groups fixed integer constants in two nested classes and has no behaviour of its own.
 * CircleImageViewStyleable pairs an attribute array with one index constant per entry, and Id
 * lists view id values. Nothing here is computed, so changing a value changes only what readers of
 * that constant see.
 */
package com;

/**
 * Styleable attribute ids from project, and the integer ids used as View tag keys in this code.
 * Scene stores its current scene under Id.transition_current_scene. Each Id constant must stay
 * distinct: two keys with the same value would overwrite each other's tags on a View.
 */
public final class ResourceIds
{
    /**
     * The five index constants, 0 through 4, address the five entries of CircleImageView in order,
     * so civ_fill_color (4) selects the last one. Adding or reordering an attribute means updating
     * the array and the indices together.
     */
    public static final class CircleImageViewStyleable
    {
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_civ_fill_color = 4;
        public static final int[] CircleImageView = new int[] {
                2130903136,
                2130903137,
                2130903138,
                2130903139,
                2130903140
        };
    }

    /**
     * The values are listed in ascending numeric order, which matches the alphabetical order of
     * the names.
     */
    public static final class Id {
        public static final int action_container = 0x7f08000e;
        public static final int action_divider = 0x7f080010;
        public static final int action_image = 0x7f080012;
        public static final int action_text = 0x7f08001a;
        public static final int actions = 0x7f08001d;
        public static final int async = 0x7f08002a;
        public static final int blocking = 0x7f08002e;
        public static final int chronometer = 0x7f080043;
        public static final int forever = 0x7f0800b3;
        public static final int ghost_view = 0x7f0800b6;
        public static final int icon = 0x7f0800be;
        public static final int icon_group = 0x7f0800bf;
        public static final int info = 0x7f0800ce;
        public static final int italic = 0x7f0800d1;
        public static final int line1 = 0x7f0800db;
        public static final int line3 = 0x7f0800dc;
        public static final int normal = 0x7f0800fd;
        public static final int notification_background = 0x7f080100;
        public static final int notification_main_column = 0x7f080101;
        public static final int notification_main_column_container = 0x7f080102;
        public static final int parent_matrix = 0x7f080108;
        public static final int right_icon = 0x7f08011c;
        public static final int right_side = 0x7f08011d;
        public static final int save_image_matrix = 0x7f08011e;
        public static final int save_non_transition_alpha = 0x7f08011f;
        public static final int save_scale_type = 0x7f080120;
        public static final int tag_transition_group = 0x7f080154;
        public static final int text = 0x7f080155;
        public static final int text2 = 0x7f080156;
        public static final int time = 0x7f08015f;
        public static final int title = 0x7f080160;
        public static final int transition_current_scene = 0x7f08016c;
        public static final int transition_layout_save = 0x7f08016d;
        public static final int transition_position = 0x7f08016e;
        public static final int transition_scene_layoutid_cache = 0x7f08016f;
        public static final int transition_transform = 0x7f080170;
    }
}
