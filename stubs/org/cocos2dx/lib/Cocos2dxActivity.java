/*
 * Stand-in for the cocos2d-x engine's activity: no GL view and no Lua VM. Like the
 * engine, it sets a FrameLayout as the content view with the loading cover over it;
 * the cover is a plain solid-colour placeholder.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Cocos2dxActivity extends Activity {

	public static FrameLayout framelayout;
	public static ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		framelayout = new FrameLayout(this);
		imageView = new ImageView(this);
		imageView.setImageDrawable(new ColorDrawable(0xFF2E4A7D));
		framelayout.addView(imageView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(framelayout);
	}
}
