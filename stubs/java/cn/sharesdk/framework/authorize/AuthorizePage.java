// Stand-in for the outside sharing SDK (cn.sharesdk), which no registry serves:
// the authorize page: a title bar naming the platform and a body with the 授权 button.
// done gets BUTTON_POSITIVE after a tap on 授权, BUTTON_NEGATIVE when the page is closed otherwise.
package cn.sharesdk.framework.authorize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AuthorizePage extends Dialog {
	private final DialogInterface.OnClickListener done;
	private int result = BUTTON_NEGATIVE;
	private AuthorizeAdapter adapter;

	public AuthorizePage(Context context, String name, DialogInterface.OnClickListener done) {
		super(context);
		this.done = done;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout title = new LinearLayout(context);
		TextView text = new TextView(context);
		text.setText(name);
		title.addView(text);
		LinearLayout body = new LinearLayout(context);
		Button button = new Button(context);
		button.setText("授权");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				result = BUTTON_POSITIVE;
				dismiss();
			}
		});
		body.addView(button);
		root.addView(title);
		root.addView(body);
		setContentView(root);
		try {
			String cls = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("AuthorizeAdapter");
			adapter = (AuthorizeAdapter) Class.forName(cls).newInstance();
		} catch (Exception e) {
			adapter = new AuthorizeAdapter();
		}
		adapter.titleLayout = title;
		adapter.bodyView = body;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter.onCreate();
	}

	@Override
	protected void onStop() {
		adapter.onFinish();
		adapter.onDestroy();
		done.onClick(this, result);
	}
}
