package com.valroren.glide;

/**
 * Resources class
 */
public final class R {

    /**
     * Resources images
     */
    public static final class mipmap {
        public static int default_head = 2131623962;
        public static int default_img = 2131623963;
        public static int default_img_null = 2131623964;
    }
}
