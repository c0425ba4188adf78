package com.ralrerix.adapter;

/**
 * Description : 特定的item操作监听接口，所有在拖放GridView的Adapter都需要实现这些方法
 */
public interface ItemMoveListener {

    // 获取到开始拖动的View的position
    void setSelected(int startPosition);

    // 执行拖动方法(从startPosition到endPosition)
    void move(int startPosition, int endPosition);

}
