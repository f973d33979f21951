package com.pelmevex.app85648.classify.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动对应的页面
 */
public interface OnClassifyItemClickListener {
    /**
     * 表单
     * @param title
     * @param keyName
     * @param selectList
     * @param key
     * @param selectPosition
     * @param clickPosition
     */
    void onSelect(String title, List<String> keyName, ArrayList<String> selectList, String key, int selectPosition, int clickPosition);

    /**
     * 选择时间
     *
     * @param selectPosition
     * @param time
     */
    void onTimeSelect(int selectPosition, String time);

    /**
     * 通知置顶
     *
     * @param position
     */
    void onSticky(int position);

    /**
     * 去地址编辑界面
     *
     * @param types 地址类型
     */
    void onSelectAddress(int types);

    /**
     * 区号选择
     *
     * @param position
     */
    void onCountryCode(int position);

    /**
     * 点击发布按钮
     */
    void onPublish();
}
