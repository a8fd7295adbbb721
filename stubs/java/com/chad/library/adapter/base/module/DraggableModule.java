// Stand-in for BaseRecyclerViewAdapterHelper 3.x DraggableModule (library not served): an adapter that implements it gets a drag module from getDraggableModule().
package com.chad.library.adapter.base.module;

public interface DraggableModule {
}
