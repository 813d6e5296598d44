// Stand-in for the outside sharing SDK (cn.sharesdk), which no registry serves:
// the hook the manifest's "AuthorizeAdapter" meta-data names to customise AuthorizePage.
package cn.sharesdk.framework.authorize;

import android.widget.LinearLayout;

public class AuthorizeAdapter {
	LinearLayout titleLayout, bodyView;

	public void onCreate() {
	}

	public void onDestroy() {
	}

	public boolean onFinish() {
		return false;
	}

	// the page shows no logo
	public void hideShareSDKLogo() {
	}

	// the page has no pop-up animation of its own
	public void disablePopUpAnimation() {
	}

	public LinearLayout getTitleLayout() {
		return titleLayout;
	}

	public LinearLayout getBodyView() {
		return bodyView;
	}
}
