/*
 * Editing operations over an ordered list of T: reading an item by position, inserting single
 * items or lists, and removing by position, by item or from either end.
 */
package com.velroro.ui;

import java.util.List;

public interface IDataArranger<T> {

    T getItem(int position);

    void removeData(int position);

    void removeData(T t);

    void removeData(int[] positions);

    void insertData(int position, T t);

    void insertData(int position, List<T> dataList);

    void insertFirst(T t);

    void insertLast(T t);

    void removeFirst();

    void removeLast();

}
