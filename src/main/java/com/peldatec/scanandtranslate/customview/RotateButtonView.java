/*
 * Compound view that inflates its own layout and spins a container and two icons together forever.
 * The container turns 0 to 360 degrees while each icon turns 360 to 0, one turn per second.
 * startAnim starts or resumes one shared AnimatorSet, stopAnim pauses it, and detaching from the
 * window cancels it. initIcons picks which drawable pair the icons show.
 */
package com.peldatec.scanandtranslate.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldatec.scanandtranslate.R;

import peldatec.com.iconview.IconView;

public class RotateButtonView extends ConstraintLayout {
	ConstraintLayout rotatedContainer;
	IconView fromIcon;
	IconView toIcon;
	AnimatorSet animatorSet;
	boolean isPlaying;

	public RotateButtonView(Context context) {
		super(context);
		init();
	}

	public RotateButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RotateButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	void init(){
		inflate(getContext(), R.layout.view_button_rotate, this);
		fromIcon = (IconView) findViewById(R.id.fromIcon);
		toIcon = (IconView) findViewById(R.id.toIcon);
		rotatedContainer = (ConstraintLayout) findViewById(R.id.rotatedContainer);


		// The container spins one way while the icons spin back, so the icons stay upright
		animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				createAnimator(rotatedContainer, 0f, 360f),
				createAnimator(fromIcon, 360f, 0f),
				createAnimator(toIcon, 360f, 0f)
		);
		// Duration on the set applies to each child, so every full turn takes 1000 ms; linear
		// timing keeps the speed even across repeats.
		animatorSet.setDuration(1000).setInterpolator(new LinearInterpolator());

	}


	/**
	 * True shows camera then text; false shows text then translate.
	 */
	public void initIcons(boolean isCameraMode){
		if(isCameraMode){
			fromIcon.setImageResource(R.drawable.ic_rotate_button_view_camera);
			toIcon.setImageResource(R.drawable.ic_rotate_button_view_text);
		}else{
			fromIcon.setImageResource(R.drawable.ic_rotate_button_view_text);
			toIcon.setImageResource(R.drawable.ic_rotate_button_view_translate);
		}
	}




	/**
	 * A started but paused set is resumed so rotation continues from its current angle rather than
	 * restarting at zero.
	 */
	public synchronized void startAnim(){
		if(animatorSet.isStarted()){
			animatorSet.resume();
		}else{
			animatorSet.start();
		}
		isPlaying = true;

	}

	public synchronized void stopAnim(){
		animatorSet.pause();
		isPlaying = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancel ends the infinite animators; afterwards isStarted is false, so the next startAnim
		// starts fresh.
		if(isPlaying){
			animatorSet.cancel();
			isPlaying = false;
		}
	}

	public boolean isAnimRunning(){
		return animatorSet.isRunning() && !animatorSet.isPaused();
	}

	/**
	 * The first float is the start angle and the second the end angle; RESTART jumps back to the
	 * start each turn, which is seamless because 0 and 360 look the same.
	 */
	ObjectAnimator createAnimator(View view, float toRotation, float fromRotation){
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", toRotation, fromRotation);
		animator.setRepeatMode(ObjectAnimator.RESTART);
		animator.setRepeatCount(ObjectAnimator.INFINITE);
		return animator;
	}



}
