// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable, written for this app: only the members it calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items show right after it while it is expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
