/*
 * Mirrors the run state of the adapter's shared animation into its animating flag: true on start
 * and false on end. Click listeners check this flag before starting the animation again.
 */
package com.ralrerix.adapter;

import android.view.animation.Animation;

/**
 * 收藏项动画监听
 */
class CarouselAnimationListener implements Animation.AnimationListener {
	final HealthBooksCollectAdapter adapter ;
	CarouselAnimationListener(HealthBooksCollectAdapter adapter){
		this.adapter = adapter ;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		adapter.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		adapter.animating = true;
	}


}
