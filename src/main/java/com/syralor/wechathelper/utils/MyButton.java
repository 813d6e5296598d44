/*
 * Compound button built as a vertical LinearLayout, with an image on top and a centred caption
 * below. The public setters only forward to those two child views.
 */
package com.syralor.wechathelper.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyButton extends LinearLayout{

	private TextView textView;
	private ImageView imageView;
	
	public MyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initButton(context);
	}
	
	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initButton(context);
	}
	
	public MyButton(Context context){
		super(context);
		initButton(context);
	}
	
	/**
	 * Every constructor calls this, so textView and imageView exist before any setter can run; the
	 * setters would hit null children otherwise.
	 */
	protected void initButton(Context context){
		setOrientation(LinearLayout.VERTICAL);
		imageView = new ImageView(context);
		// Both children fill the width and take only the height their content needs, so the image
		// stacks directly above the text.
		imageView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(imageView);
		
		textView = new TextView(context);
		// 0xffffffff is opaque white, the default caption colour until setTextColor replaces it.
		textView.setTextColor(0xffffffff);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		addView(textView);
		
	}
	
	public void setTextColor(int textColor){
		textView.setTextColor(textColor);
	}
	
	public void setText(String text){
		textView.setText(text);
	}
	
	public void setImageResource(int resId){
		imageView.setImageResource(resId);
	}
	
}
