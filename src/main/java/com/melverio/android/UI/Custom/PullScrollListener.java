package com.melverio.android.UI.Custom;

import android.widget.AbsListView;

/**
 * ExListView可识别的滚动监听器<br>
 */
public interface PullScrollListener extends AbsListView.OnScrollListener {

}
