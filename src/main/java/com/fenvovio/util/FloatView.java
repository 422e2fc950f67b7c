/*
 * Keeps one draggable icon in a system-level window overlay while a user is logged in, using
 * static state so a single view is shared. creatView must run first: it builds the view and its
 * layout params and starts a one-second timer whose Handler detaches the icon once
 * ZdjoyUtil.isLogin turns false. showView and removeView attach and detach the window, checking
 * is_show first. Touches drag the icon, snap it to the nearer side on release, and treat a short
 * press as a click that opens ZdJoyUserInfoActivity. OpenFloatPic reads x, y, width,
 * mCurrentStatus and windowManagerParams to place its menu beside the icon.
 */
package com.fenvovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenvovio.zdsdk.ZdJoyUserInfoActivity;
import com.ralvilin.Listener.ZdjoyUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends ImageView {

	private static WindowManager windowManager = null;
	/**
	 * Shared with OpenFloatPic, which reads y to line up its menu; with LEFT|TOP gravity, x and y
	 * are offsets from the screen's top-left.
	 */
	public static WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
	private static Context mContext;
	private static Activity activity;
	private static FloatView floatView;
	/**
	 * Screen size is read once when the class loads; updateViewPositionEnd compares the icon's x
	 * against half of width.
	 */
	static int width = ZdjoyUtil.getWidth();
	static int height = ZdjoyUtil.getHeight();
	/**
	 * True while the icon window is attached; the add and remove paths each check it before
	 * calling the window manager.
	 */
	private static boolean is_show=false;
	/** 记录是否移动 */
	public static float mStartX;
	public static float mStartY;
	private static Timer mTimer;
	private static TimerTask mTimerTask;
	private static Handler mHandler;
	/**
	 * Set by updateViewPositionEnd: true after the icon snapped to the left side.
	 */
	private boolean is_left=false;
	/**
	 * Offset of the finger inside the icon at ACTION_DOWN, subtracted while dragging so the icon
	 * keeps its position under the finger.
	 */
	public float mTouchX;
	public float mTouchY;
	/**
	 * Last raw touch position with the status-bar height taken off y; static so OpenFloatPic can
	 * tell which half of the screen the icon is in.
	 */
	public static float x;
	public static float y;

	/**
	 * Toggled by changeStatus after each OpenFloatPic animation; CLOSE means the next showPic
	 * opens the menu.
	 */
	public static Status mCurrentStatus = Status.CLOSE;

	public FloatView(Context context) {
		super(context);
	}

	public static void creatView(Context context) {
		windowManager = (WindowManager) context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		mContext = context;
		// The cast requires creatView to receive an Activity, otherwise it throws
		// ClassCastException.
		activity = (Activity) context;
		floatView = new FloatView(context);
		floatView.setImageResource(FloatView.drawable("com_zdjoy_user_icon"));
		// TYPE_PHONE places the icon above application windows; NOT_FOCUSABLE together with
		// NOT_TOUCH_MODAL lets key input and touches outside the icon reach the window underneath.
		windowManagerParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		windowManagerParams.format = PixelFormat.RGBA_8888;
		windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowManagerParams.x = 0;
		windowManagerParams.y = 0;
		windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Cancelling the old timer stops a repeated creatView from leaving two polling timers
		// running.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer= new Timer();
		// new Handler() binds to the calling thread's looper, so creatView must run on a looper
		// thread, and timer messages are handled there rather than on the timer thread.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					 // Message 0 arrives every second and detaches the icon once the user is
					 // logged out.
					 if(!ZdjoyUtil.isLogin()&&is_show){
						 windowManager.removeView(floatView);
						 is_show=false;
					 }
					break;
				case 1:
					// ImageView.setAlpha(int) takes 0-255, so 40 is about 16% opaque.
					floatView.setAlpha(40);
					break;
				}
			}
		};
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		};
		// The first check runs immediately, then once every 1000 ms.
		mTimer.schedule(mTimerTask, 0, 1*1000);
	}

	public static void showView(Activity activity) {
		// Shown only to a logged-in user; is_adult 0 selects the alternate icon image.
		if(ZdjoyUtil.isLogin()&&!is_show){
			if(ZdjoyUtil.getIs_adult()==0){			
		    floatView.setImageResource(drawable("com_zdjoy_user_icon_3"));
			}
			else{
		    floatView.setImageResource(drawable("com_zdjoy_user_icon"));				
			}
			windowManager.addView(floatView, windowManagerParams);
			is_show=true;
		}
	}
	public static void SetAplha(Activity activity) {
		floatView.setAlpha(40);
	}

	public static void removeView(Activity activity) {
		// Removal here also needs a logged-in user; after logout, detaching is left to the timer's
		// message 0.
		if(ZdjoyUtil.isLogin()&&is_show){
			windowManager.removeView(floatView);
			is_show=false;			
		}
	}
	
  public static void Chargeimage(Activity activity){
	  floatView.setImageResource(drawable("com_zdjoy_user_icon_3"));
  }
  public static void ChargeimageNormal(Activity activity){
	  floatView.setImageResource(drawable("com_zdjoy_user_icon"));
  }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		// getRawY counts from the screen top; subtracting the visible frame's top, the status-bar
		// height, gives the y that is written into windowManagerParams.
		this.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;

		x = event.getRawX();
		y = event.getRawY() - statusBarHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTouchX = event.getX();
			mTouchY = event.getY();
			mStartX = x;
			mStartY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			updateViewPosition();
			break;
		case MotionEvent.ACTION_UP:
			updateViewPositionEnd();
			mTouchX = mTouchY = 0;
			// Example: press at (100,200), release at (103,198) counts as a click, after the icon
			// has already snapped to a side.
			if (Math.abs(x - mStartX) < 5 && Math.abs(y - mStartY) < 5) {
				// 移动的距离比较小的时候算点击事件
				if (mCallback != null) {
					mCallback.onClick(this);
				}
			}
			break;
		}
		// Returning true consumes every event, so the view keeps receiving the whole down, move
		// and up sequence.
		return true;
	}

	/**
	 * mContext is the Activity given to creatView, so startActivity works without a new-task flag.
	 */
	static OnClickListener mCallback = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(mContext,ZdJoyUserInfoActivity.class);
			mContext.startActivity(i);
		}
	};

	/**
	 * Called at the end of each OpenFloatPic.showPic, so every open or close animation flips the
	 * status once.
	 */
	public static void changeStatus() {
		mCurrentStatus = mCurrentStatus == Status.CLOSE ? Status.OPEN : Status.CLOSE;
		Log.e("", mCurrentStatus.name());
	}
	public enum Status {
		OPEN, CLOSE;
	}

	/**
	 * Resource ids are looked up by name with mContext, so these helpers need creatView to have
	 * run.
	 */
	protected static int drawable(String drawable) {
		return ResourseUtil.getResource(mContext, "drawable", drawable);
	}

	protected static int layout(String drawable) {
		return ResourseUtil.getResource(mContext, "layout", drawable);
	}

	protected static int id(String drawable) {
		return ResourseUtil.getResource(mContext, "id", drawable);
	}
	private void updateViewPosition() {
		// 更新浮动窗口位置参数
		windowManagerParams.x = (int) (x - mTouchX);
		windowManagerParams.y = (int) (y - mTouchY);
		// The image is reselected on each move event by the same is_adult rule as showView.
		if(ZdjoyUtil.getIs_adult()==0){			
			if(is_left){
		       floatView.setImageResource(drawable("com_zdjoy_user_icon_3"));
			}
			else{
			   floatView.setImageResource(drawable("com_zdjoy_user_icon_3"));				
			}
			}
		else{
			floatView.setImageResource(drawable("com_zdjoy_user_icon"));				
		}
		windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
	}
	
	private void updateViewPositionEnd() {
		// Snaps to the side nearer the release point: width 1080 and x 700 give 1400 > 1080, so x
		// becomes 1080; x 400 gives 800, so x becomes 0.
		if (x * 2 > width) {
			windowManagerParams.x = width;
			is_left=false;
		} else {
			windowManagerParams.x =0;
			is_left=true;
		}
		windowManagerParams.y = (int) (y - mTouchY);
		windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
	}
}
