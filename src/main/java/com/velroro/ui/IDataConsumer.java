/*
 * Receives a whole list of T, or of a subtype, to display.
 */
package com.velroro.ui;

import java.util.List;

/**
 * 数据的消费者（不做过多的逻辑处理,一般指的是adapter）
 *
 */
public interface IDataConsumer<T> {

    void loadData(List<? extends T> Ts);
}
