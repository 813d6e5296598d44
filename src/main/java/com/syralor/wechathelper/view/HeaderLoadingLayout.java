package com.syralor.wechathelper.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syralor.wechathelper.R;

/**
 * 下拉刷新的头部：提示文字、最后更新时间、刷新时的进度条
 */
public class HeaderLoadingLayout extends LinearLayout implements ILoadingLayout {
	private View mContent;
	private TextView mHint;
	private TextView mTime;
	private View mProgress;
	private State mState = State.NONE;

	public HeaderLoadingLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		mContent = findViewById(R.id.pull_to_refresh_header_content);
		mHint = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
		mTime = (TextView) findViewById(R.id.pull_to_refresh_header_time);
		mProgress = findViewById(R.id.pull_to_refresh_header_progressbar);
	}

	// 内容的固定高度（布局里的 dp 值），不必等布局完成
	@Override
	public int getContentSize() {
		return mContent.getLayoutParams().height;
	}

	@Override
	public void setState(State state) {
		mState = state;
		mProgress.setVisibility(state == State.REFRESHING ? View.VISIBLE : View.GONE);
		if (state == State.RELEASE_TO_REFRESH) {
			mHint.setText(R.string.pull_to_refresh_header_hint_ready);
		} else if (state == State.REFRESHING) {
			mHint.setText(R.string.pull_to_refresh_header_hint_loading);
		} else {
			mHint.setText(R.string.pull_to_refresh_header_hint_normal);
		}
	}

	@Override
	public State getState() {
		return mState;
	}

	@Override
	public void onPull(float delta) {
		// 没有箭头动画，无需处理
	}

	public void setLastUpdatedLabel(CharSequence label) {
		mTime.setText(label);
	}
}
