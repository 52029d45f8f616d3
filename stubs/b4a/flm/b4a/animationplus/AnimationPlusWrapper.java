// Stand-in for the B4A library AnimationPlus (flm.b4a.animationplus): view animations that raise <event>_AnimationEnd.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.*;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	private Animation anim;

	private void init(final BA ba, String eventName, Animation a) {
		anim = a;
		final String e = eventName.toLowerCase(BA.cul) + "_animationend";
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				ba.raiseEventFromDifferentThread(null, null, 0, e, false, null);
			}
		});
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
	}

	public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
		init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
	}

	/** Scales around the view's centre. */
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}

	public void setDuration(long duration) {
		anim.setDuration(duration);
	}

	/** mode: 0 linear, 1 accelerate, 2 decelerate, 3 both, 4 anticipate, 5 anticipate-overshoot, 6 bounce, 7 overshoot. */
	public void SetInterpolator(int mode) {
		Interpolator[] all = {new LinearInterpolator(), new AccelerateInterpolator(), new DecelerateInterpolator(),
				new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(), new AnticipateOvershootInterpolator(),
				new BounceInterpolator(), new OvershootInterpolator()};
		anim.setInterpolator(all[mode % all.length]);
	}

	public void Start(View view) {
		view.startAnimation(anim);
	}
}
