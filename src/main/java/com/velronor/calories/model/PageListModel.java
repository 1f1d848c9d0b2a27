package com.velronor.calories.model;

import java.util.List;

/**
 * One page of a paged list answer; {@code list} holds the rows of the requested page and is empty
 * (or absent) past the last page.
 *
 * @param <T> the row type
 */
public class PageListModel<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
