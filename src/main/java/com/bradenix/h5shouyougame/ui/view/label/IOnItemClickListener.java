/*
 * Callback that receives a clicked label's text and its position index.
 */
package com.bradenix.h5shouyougame.ui.view.label;

public interface IOnItemClickListener {

    /**
     * 标签点击事件
     */
    void onClick(String label,int position);

}
