/*
 * Interface for a refresh layout. A caller sets and reads its State, reports pull offsets through
 * onPull, and queries its content size; NO_MORE_DATA marks the end of data, and LOADING is
 * deprecated.
 */
package com.syralor.wechathelper.view;

public interface ILoadingLayout {
	/**
	 * 刷新布局的状态。 非手动调用。
	 */
	public enum State {
		/**
		 * Initial state
		 */
		NONE,
		/**
		 * 回复状态
		 */
		RESET,
		/**
		 * When the UI is in a state which means that user is not interacting
		 * with the Pull-to-Refresh function.
		 */
		PULL_TO_REFRESH,

		/**
		 * 放开刷新
		 */
		RELEASE_TO_REFRESH,

		/**
		 * When the UI is currently in the refreshing state
		 */
		REFRESHING,

		/**
		 * 上拉加载，已弃用
		 */
		@Deprecated
		LOADING,

		/**
		 * 没有更多数据
		 */
		NO_MORE_DATA;
	}

	public int getContentSize();

	public void setState(State state);

	public State getState();

	/**
	 * 下拉时刷新偏移量
	 * 
	 * @param delta
	 */
	public void onPull(float delta);

}
