/*
 * Customises ShareSDK's authorization page. It hides the SDK logo, the pop-up animation and the
 * title bar, then slides the body's parent view in from the left.
 */
package com.syralor.wechathelper.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class MyAdapter extends AuthorizeAdapter {

	@Override
	public void onCreate() {
		hideShareSDKLogo();
		disablePopUpAnimation();
        getTitleLayout().setVisibility(View.GONE);

		View rv = (View) getBodyView().getParent();
		// X moves from -1.0 to 0.0 of the view's own width while Y stays at 0, so the view enters
		// from fully off the left edge over 200 ms.
		TranslateAnimation ta = new TranslateAnimation
				(
						Animation.RELATIVE_TO_SELF,
						-1.0f,
						Animation.RELATIVE_TO_SELF,
						0.0f,
						Animation.RELATIVE_TO_SELF,
						0.0f,
						Animation.RELATIVE_TO_SELF,
						0.0f
				);
		ta.setDuration(200);
		rv.setAnimation(ta);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public boolean onFinish() {
		return super.onFinish();
	}
}
