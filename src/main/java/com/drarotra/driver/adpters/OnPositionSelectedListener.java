package com.drarotra.driver.adpters;

/**
 * 选择某个位置时的回调接口。
 *
 */

public interface OnPositionSelectedListener {

    /**
     * 选择了某个位置时的回调函数。
     *
     * @param position 选中的位置
     */
    void onPositionSelected(int position);
}
