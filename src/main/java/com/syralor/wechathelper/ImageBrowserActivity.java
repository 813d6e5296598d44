package com.syralor.wechathelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * 图片浏览：每张图片一页，左右滑动切换，下方圆点标出当前页
 */
@SuppressWarnings("deprecation")
public class ImageBrowserActivity extends Activity {

	@ViewInject(R.id.vp)
	private Gallery vp;

	@ViewInject(R.id.v_dot)
	private LinearLayout v_dot;

	private ArrayList<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_touch);
		ViewUtils.inject(this);
		list = getIntent().getStringArrayListExtra("list");
		for (int i = 0; i < list.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.dot_normal);
			dot.setPadding(5, 5, 5, 5);
			v_dot.addView(dot);
		}
		vp.setAdapter(new PictureAdapter());
		vp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				for (int i = 0; i < v_dot.getChildCount(); i++) {
					((ImageView) v_dot.getChildAt(i))
							.setImageResource(i == position ? R.drawable.dot_focused
									: R.drawable.dot_normal);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		vp.setSelection(Math.max(list.indexOf(getIntent().getStringExtra("url")), 0));
	}

	private class PictureAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ImageView imageView = new ImageView(ImageBrowserActivity.this);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			final String url = list.get(position);
			new Thread() {
				@Override
				public void run() {
					try {
						InputStream in = new URL(url).openStream();
						final Bitmap bitmap = BitmapFactory.decodeStream(in);
						in.close();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
			return imageView;
		}
	}
}
