/*
 * Robolectric tests that launch the activity the manifest marks as the launcher, treat it as
 * GameBaseActivity, and check its window setup and its screen transitions. Each test resolves and
 * fully starts the activity, calls a transition method where needed, and reads the pending enter
 * and exit animation ids back from its shadow. assertSlides loads each animation resource and
 * compares its x translation at the start and end against expected pixel offsets.
 */
package com.cn.rallarel.luckyfivechess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameBaseActivityTest {
	/** Starts the activity that the manifest registers as the launcher, as the home screen would. */
	private GameBaseActivity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// asSubclass throws ClassCastException if the resolved class is not an Activity, and the
		// cast in the next line fails if the launcher is a different activity class.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume, so window features, flags
		// and orientation set during creation are in place before the asserts.
		return (GameBaseActivity) Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Checks the x offset, in a 100 pixel wide parent, at the start and at the end of the packaged animation. */
	private void assertSlides(Activity activity, int id, float from, float to) {
		Animation animation = AnimationUtils.loadAnimation(activity, id);
		// Sizes are width, height, parent width, parent height, so any offset given relative to
		// self or parent resolves against 100 pixels.
		animation.initialize(100, 100, 100, 100);
		animation.setStartTime(0);
		float[] expected = {from, to};
		for (int i = 0; i < 2; i++) {
			Transformation t = new Transformation();
			// With start time 0, i = 0 samples the first frame and i = 1 the last; for
			// push_left_in that is 100 then 0.
			animation.getTransformation(i * animation.getDuration(), t);
			float[] m = new float[9];
			t.getMatrix().getValues(m);
			// The half-pixel tolerance absorbs float rounding from the interpolator.
			assertEquals(expected[i], m[Matrix.MTRANS_X], 0.5f);
		}
	}

	@Test
	public void launcherOpensFullscreenPortraitWithoutTitle() throws Exception {
		GameBaseActivity activity = launch();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void enterAnimSlidesNewScreenInFromTheRight() throws Exception {
		GameBaseActivity activity = launch();
		activity.activityEnterAnim();
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(R.anim.push_left_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_left_out, shadow.getPendingTransitionExitAnimationResourceId());
		// The new screen starts one parent width to the right and ends at 0, while the old screen
		// moves from 0 to -100.
		assertSlides(activity, R.anim.push_left_in, 100, 0);
		assertSlides(activity, R.anim.push_left_out, 0, -100);
	}

	@Test
	public void exitAnimSlidesNewScreenInFromTheLeft() throws Exception {
		GameBaseActivity activity = launch();
		activity.activityExitAnim();
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(R.anim.push_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_right_out, shadow.getPendingTransitionExitAnimationResourceId());
		assertSlides(activity, R.anim.push_right_in, -100, 0);
		assertSlides(activity, R.anim.push_right_out, 0, 100);
	}

	@Test
	public void noTransitionBeforeApiLevel5() throws Exception {
		GameBaseActivity activity = launch();
		String sdk = Build.VERSION.SDK;
		// Build.VERSION.SDK is static, so the finally block restores it to keep later tests on the
		// real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "4");
		try {
			activity.activityEnterAnim();
			activity.activityExitAnim();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", sdk);
		}
		// -1: no transition is pending
		assertEquals(-1, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(-1, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}
}
