/*
 * A custom view with no behaviour beyond LinearLayout, built from XML through its attribute
 * constructor.
 */
package com.valbevan.vssmobile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部导航栏
 */
public class UINavigationBar extends LinearLayout {
	public UINavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
