/*
 * Carries filter selections: a page index, a filter type, and either one FilterDicModel or a list
 * of them. The constructor fills only the page index and the list.
 */
package com.obmenex.live.event;

import com.obmenex.live.basebean.FilterDicModel;

import java.util.List;

public class FilterEvent {

    private int pageIndex;

    /**
     * Starts at 0 and keeps that value unless setFilterType is called.
     */
    private int filterType = 0;

    /**
     * Null until setDicInfo is called, because the constructor never assigns it.
     */
    private FilterDicModel dicInfo;

    private List<FilterDicModel> dicInfoList;

    public FilterEvent(int pageIndex, List<FilterDicModel> dicInfoList) {
        this.pageIndex = pageIndex;
        this.dicInfoList = dicInfoList;
    }

    public FilterDicModel getDicInfo() {
        return dicInfo;
    }

    /**
     * Returns the same list reference that was passed in, so later changes to that list show
     * through here.
     */
    public List<FilterDicModel> getDicInfoList() {
        return dicInfoList;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setDicInfo(FilterDicModel dicInfo) {
        this.dicInfo = dicInfo;
    }

    public void setDicInfoList(List<FilterDicModel> dicInfoList) {
        this.dicInfoList = dicInfoList;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
