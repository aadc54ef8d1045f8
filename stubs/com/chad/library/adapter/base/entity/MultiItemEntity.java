// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, written for this app: only the members it calls.
package com.chad.library.adapter.base.entity;

/** An item that picks its row type. */
public interface MultiItemEntity {
    int getItemType();
}
