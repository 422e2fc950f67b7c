/*
 * Drives an animated four-image menu that fans out beside the FloatView icon. init inflates a
 * full-screen layout into the activity, hides it and keeps the four ImageViews; showPic makes it
 * visible, slides and spins each image out or back depending on FloatView.mCurrentStatus, then
 * flips that status. remove hides the layout and sets the status to CLOSE unless the last touch
 * stayed within 3 px of its press. init must run first, since the other methods use the activity
 * and views it stores, and all view work goes through runOnUiThread.
 */
package com.fenvovio.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class OpenFloatPic {
	/**
	 * These static references belong to the activity most recently passed to init.
	 */
	static View frameLayout;
	static ImageView img1;
	static ImageView img2;
	static ImageView img3;
	static ImageView img4;
	private static Button button2;
	static Activity mactivity=null;
	public static void   init(final Activity activity){
		mactivity=activity;
		mactivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				frameLayout = View.inflate(activity, layout(
					"zd_joy_test_cc"), null);
			// addContentView layers the menu over the activity's existing content at full size.
			activity.addContentView(frameLayout, new WindowManager.LayoutParams(
					WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
			 frameLayout.setVisibility(View.INVISIBLE);
				// findViewById on the activity finds these images because the inflated layout was
				// just added to its content.
				img1 = (ImageView) activity.findViewById(id("img_sleep"));
				img2 = (ImageView) activity.findViewById(id("img_place"));
				img3 = (ImageView) activity.findViewById(id("img_sun"));
				img4 = (ImageView) activity.findViewById(id("img_camera"));
			}
		});
	}

	public static void showPic(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {					
				frameLayout.setVisibility(View.VISIBLE);
				frameLayout.bringToFront();
				frameLayout.requestLayout();
				ImageView[] img = new ImageView[] {
						img1,img2,img3,img4};
				final int count = img.length;
				for (int i = 0; i < count; i++) {
					final int j=i;
					final ImageView	childview =  img[i];
					// Each image travels 60 px further than the one before: image 0 moves 60,
					// image 3 moves 240; cy keeps them level with the icon's window y.
					final int	cx = (i + 1) * 60;
					final int	cy =FloatView.windowManagerParams.y;
					Animation animation;
					AnimationSet animset = new AnimationSet(true);
					// CLOSE means the menu is shut, so this branch opens it and makes each image
					// visible and clickable.
					if (FloatView.mCurrentStatus == FloatView.Status.CLOSE) {
							animset.setInterpolator(new OvershootInterpolator(
									2.0F));
							childview.setVisibility(View.VISIBLE);
							// Same half-width test as FloatView's snap: on the right side images
							// slide left from the edge, e.g. width 1080 and i 0 go from 1080 to
							// 960.
							if(FloatView.x*2>FloatView.width){
							animation = new TranslateAnimation(
									FloatView.width,
									FloatView.width- (cx + 60), cy,
									cy);
							}
							else{
										  
						  // On the left side images slide right from 0 to cx.
						  animation = new TranslateAnimation(0,cx, cy,
									cy);
							}
							childview.setClickable(true);
							childview.setFocusable(true);
							childview.setFocusableInTouchMode(true);
							childview.requestFocus();
					} else {
						// Closing moves each image from its open offset back toward the icon's
						// side.
						if(FloatView.x*2>FloatView.width){
						animation = new TranslateAnimation(
								FloatView.width- cx,
								FloatView.width, cy,
								cy);
						}
						else{
									  
					  animation = new TranslateAnimation(cx,0, cy,
								cy);
						}
						
						
						childview.setClickable(false);
						childview.setFocusable(false);
						childview.setFocusableInTouchMode(true);
						childview.requestFocus();
					}
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							 // changeStatus has already run by the time this fires, so CLOSE here
							 // means the menu just closed and the image is hidden.
							 if(FloatView.mCurrentStatus ==FloatView.Status.CLOSE){
								childview.setVisibility(View.GONE);     
							 }
							int cWidth = childview.getMeasuredWidth();
							int cHeight = childview.getMeasuredHeight();
							
							// The image is then given real bounds at column 60*j and height cy,
							// e.g. j 2 starts at left 120.
							childview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
							
							childview.layout(60*j, cy, 60*j+cWidth, cy+cHeight);	
		                    Log.e("1",""+cx);      
		                    Log.e("2",""+cy);   
		                    Log.e("3",""+(cx+cWidth));
		                    Log.e("4",""+(cy+cHeight));
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationStart(Animation animation) {// 动画开始的时候执行
						}

					});

					// Fill-after keeps each image at its end position once the animation finishes.
					animation.setFillAfter(true);
					animation.setDuration(300);
					// Offsets stagger the starts over 100 ms: with four images, integer i*100/3
					// gives 0, 33, 66 and 100 ms.
					animation.setStartOffset((i * 100) / (count - 1));
					// Two full turns around the image's centre, run together with the slide in one
					// set lasting 300 ms.
					RotateAnimation rotate = new RotateAnimation(0.0F, 720F,
							Animation.RELATIVE_TO_SELF, 0.5F,
							Animation.RELATIVE_TO_SELF, 0.5F);
					rotate.setDuration(300);
					rotate.setFillAfter(true);
					animset.addAnimation(rotate);
					animset.addAnimation(animation);
					animset.setFillAfter(true);
					childview.startAnimation(animset);
					
					childview.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Shows the clicked view's tag, which reads "null" when no tag is set.
							Toast.makeText(mactivity, "" + v.getTag(), Toast.LENGTH_LONG).show();

						}
					});
					
				}

			// Flipped once per call, after all animations start, so the next showPic does the
			// opposite.
			FloatView.changeStatus();			

			
			}
		});	
	}

	public static void remove() {
		mactivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(frameLayout!=null){

				 frameLayout.setVisibility(View.INVISIBLE);
					// A tap within 3 px keeps the current status; after a drag the status becomes
					// CLOSE, so the next showPic opens the menu.
					if(Math.abs(FloatView.x-FloatView.mStartX)<3&&Math.abs(FloatView.y-FloatView.mStartY)<3){
						
					}
				    else{
				    	 FloatView.mCurrentStatus = FloatView.Status.CLOSE;
				    }
					}
			} 
		});
	}
	
	/**
	 * Lookups use mactivity, so init must have run before these are called.
	 */
	protected static int layout(String drawable) {
		return ResourseUtil.getResource(mactivity, "layout", drawable);
	}

	protected static int id(String drawable) {
		return ResourseUtil.getResource(mactivity, "id", drawable);
	}
}
