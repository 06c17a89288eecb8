/*
 * Holds index constants into the CircleImageView attribute array, used to read each styled
 * attribute by position.
 */
package de.hdodenhof.circleimageview;

/**
 * attrs.xml里CircleImageView属性的索引
 */
public final class a_2 {

    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color = 4;
    /**
     * Entries follow the index order above, so index 2, civ_border_width, selects the third entry.
     */
    public static final int[] CircleImageView = {
            2130968749,
            2130968750,
            2130968751,
            2130968752,
            2130968753
    };
}
