// Stand-in for PullToRefreshLayout (jwenfeng, not served by the registry): only the members this app calls.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
