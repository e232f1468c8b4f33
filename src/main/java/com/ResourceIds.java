package com;

/**
 * Styleable attribute ids from project
 */
public final class ResourceIds
{
    /**
     * Each index constant points into the CircleImageView array below, so the two must be
     * reordered together.
     */
    public static final class CircleImageViewStyleable
    {
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_civ_fill_color = 4;
        /**
         * Entries must stay in the order the index constants expect.
         */
        public static final int[] CircleImageView = new int[] {
                2130903136,
                2130903137,
                2130903138,
                2130903139,
                2130903140
        };
    }
}
