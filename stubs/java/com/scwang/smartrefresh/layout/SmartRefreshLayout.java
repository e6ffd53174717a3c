package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Replacement for SmartRefreshLayout (not served; see README): a vertical container of header, content and footer.
 * No pulling and no animation: autoRefresh()/autoLoadMore() post the listener call to the main looper (it runs when
 * the looper idles; the delay argument is not waited for), scrolling a RecyclerView content to its end loads more,
 * and the finish calls end the state at once.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private View footer;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first XML child is treated as content, and the default header and footer
            // are always added around it. The library instead accepts a header, content and footer
            // declared as up to three XML children, so a header declared first here would be
            // stretched as the content.
            View content = getChildAt(0);
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        if (dy > 0 && !view.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                    }
                });
            }
        }
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this).getView();
            header.setVisibility(GONE);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this).getView();
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        // This sets the whole layout's background to the first color, while the library passes the
        // colors to the header and footer instead.
        if (primaryColorId.length > 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorId[0]));
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts refreshing (if enabled and idle) and calls the refresh listener when the main looper idles. */
    public boolean autoRefresh(int delayed) {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Starts loading more (if enabled, idle and not out of data) and calls the listener when the looper idles. */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Ends refreshing; a finished refresh also clears "no more data". */
    public SmartRefreshLayout finishRefresh(int delayed) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        noMoreData = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    /** Ends loading and refuses further load-more until the next finished refresh. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        // The footer is hidden, as after any finished load, whereas the library keeps the footer
        // showing its no-more-data text.
        finishLoadMore(0);
        noMoreData = true;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((state == RefreshState.Refreshing && disableContentWhenRefresh)
                || (state == RefreshState.Loading && disableContentWhenLoading)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (header != null) {
            header.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        }
    }
}
