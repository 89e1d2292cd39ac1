/*
 * Base activity that shows each screen full-screen without a title bar, locked to portrait, and
 * offers slide-in and slide-out transitions when screens open or close.
 */
package com.cn.rallarel.luckyfivechess;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class GameBaseActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so subclasses call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);			
	}
	public void initAdview() {
		// Layout params are built but never attached to any view
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
	}
	public void activityEnterAnim(){
		// The SDK string is parsed to an int; for example, "8" passes against ECLAIR (5), where
		// pending transitions first exist.
		if(Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR){			
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	public void activityExitAnim(){
		if(Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR){
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
