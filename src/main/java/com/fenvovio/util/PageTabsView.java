/*
 * Builds a horizontal row of equal-width tabs, labelled with text or image backgrounds, above a
 * thin base line with a sliding cursor that marks the selected tab. The constructor lays out the
 * fixed view hierarchy. The first call to setTabsText or setTabsBackgroundImgs creates the tabs
 * and derives the tab width from the screen width; a later call of the other kind only decorates
 * the existing tabs. A click finds the tab's index in tabsList, slides the cursor from startX to
 * that tab, recolours the labels and reports the index to the listener.
 */
package com.fenvovio.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class PageTabsView extends LinearLayout implements View.OnClickListener {
	private Context mContext;

	/**
	 * Comma-separated tab names, split into names in the constructor when not empty.
	 */
	private String namesStr;

	/**
	 * Drawable resource ids, one background per tab, in tab order.
	 */
	private int[] images;

	/** 文字及图标 正常颜色 */
	private int tabsNormalColor = Color.BLACK;

	/** 文字及图标 选中颜色 */
	private int tabsCurrColor = Color.rgb(0, 122, 255);

	/** 分割线颜色 */
	private int tabsSlideLineColor = Color.rgb(154, 154, 154);

	/** 下划动画颜色 */
	private int tabsSliderColor = Color.rgb(0, 122, 255);

	/** Tab文字大小(单位：sp) */
	private float textSize = 18;

	/** Tabs 上下留白 距离（单位：DP） */
	private float tabsPaddingTopBottom = (int) TypedValue
			.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
					.getDisplayMetrics());

	/** 底线高度 （单位：px） */
	private float sliderLineHeight = 2;

	/** 滑动条高度 （单位：px） */
	private float sliderHeight = 3;

	private LinearLayout mFootView;// PageTabsView 的直接子View：FootView

	private LinearLayout mPageView;// FootView 的直接子View：PageView

	/**
	 * Index of the selected tab; it starts at 0 to match the first text tab being highlighted when
	 * tabs are built.
	 */
	private int currIndex;

	/**
	 * Holds both the base line and the cursor, so setSliderVisible can hide them together.
	 */
	private RelativeLayout rl_divider_line;

	private TextView tv_slider_line;

	/**
	 * The cursor; it stays at its laid-out position and only the translate animation moves it
	 * visually.
	 */
	private TextView tv_slider;

	private List<LinearLayout> tabsContainerList;

	/**
	 * Clickable labels in tab order; a label's position here is the index reported on click.
	 */
	private List<TextView> tabsList;

	/** 起点位置（平移动画中使用的坐标） */
	private int startX = 0;

	/** 滑动基准宽度 */
	private int baseWidth2Slide = 60;

	/** 是否可以重复点击事件 */
	private boolean isCanRepeatClick = false;

	/**
	 * Clicks reach here only from the labels registered in initTabs, and any other view is
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		if (null != tabsList) {
			for (int i = 0; i < tabsList.size(); i++) {
				if (v == tabsList.get(i)) {// 只有当前索引改变时才有效
					// Unless repeat clicks are allowed, tapping the selected tab does nothing, so
					// the listener fires only on a change of tab.
					if (!isCanRepeatClick && currIndex == i) {
						return;
					}

					// The animation lasts 100 ms per tab crossed: moving from tab 0 to tab 3 takes
					// 300 ms.
					startTranslateAnimation(startX, baseWidth2Slide * i,
							Math.abs((currIndex - i) * 100));

					currIndex = i;
					// startX must track where the cursor ends, because the next animation starts
					// from it.
					startX = baseWidth2Slide * i;

					setTabsTextColor(i);

					if (null != mTabsClickListener) {
						mTabsClickListener.onClickListener2Tabs(i);
					}
					break;
				}
			}
		}
	}

	/**
	 * Offsets are relative to the cursor's laid-out position, so tab i lies at baseWidth2Slide * i
	 * on top of the cursor's leftMargin.
	 */
	private void startTranslateAnimation(int fromXDelta, int toXDelta, int time) {
		TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, 0,
				0);
		ta.setDuration(time);
		// Without fillAfter the cursor would jump back to the first tab when the animation ends,
		// since its layout position never changes.
		ta.setFillAfter(true);
		tv_slider.startAnimation(ta);
	}

	/**
	 * 设置 选项卡文字颜色
	 * @param index
	 *            当前选中卡的索引
	 */
	private void setTabsTextColor(int index) {
		// Resets every label before highlighting one, so exactly one label shows the selected
		// colour; index must be within tabsList.
		for (TextView tv : tabsList) {
			tv.setTextColor(tabsNormalColor);
		}

		tabsList.get(index).setTextColor(tabsCurrColor);
	}

	public PageTabsView(Context context) {
		this(context, null);
	}

	public PageTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// 数组默认是null
		if (namesStr != null && namesStr.length() > 0) {
			names = namesStr.split(",");
		}
		init();
	}

	private String[] names;

	private void init() {
		tabsContainerList = new ArrayList<LinearLayout>();
		tabsList = new ArrayList<TextView>();

		// 总体容器布局参数
		mFootView = new LinearLayout(mContext);
		ViewGroup.LayoutParams footParams = new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mFootView.setOrientation(LinearLayout.VERTICAL);
		mFootView.setGravity(Gravity.CENTER_VERTICAL);
		PageTabsView.this.addView(mFootView, footParams);

		// 根 Tab Title布局容器的布局参数
		mPageView = new LinearLayout(mContext);
		LinearLayout.LayoutParams pageParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mPageView.setOrientation(LinearLayout.HORIZONTAL);
		mPageView.setPadding(0, (int) tabsPaddingTopBottom, 0,
				(int) tabsPaddingTopBottom);
		mFootView.addView(mPageView, pageParams);

		// 分割线容器布局参数
		RelativeLayout mDividerContainer = new RelativeLayout(mContext);
		rl_divider_line = mDividerContainer;
		LinearLayout.LayoutParams dividerContainerParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mFootView.addView(mDividerContainer, dividerContainerParams);

		// Runs before the cursor is created, so the cursor below is sized from the width derived
		// from names, or from the default 60 px when there are no names.
		initTabsWithNames();// 初始化选项卡们

		// 底线 布局属性设置
		tv_slider_line = new TextView(mContext);
		RelativeLayout.LayoutParams slParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) sliderLineHeight);
		// With the defaults, the 2 px base line gets a 1 px top margin, so its bottom meets the
		// bottom of the 3 px cursor.
		slParams.topMargin = (int) (sliderHeight - sliderLineHeight);
		tv_slider_line.setBackgroundColor(tabsSlideLineColor);
		tv_slider_line.setGravity(Gravity.CENTER);
		mDividerContainer.addView(tv_slider_line, slParams);

		// 游标 布局属性设置
		tv_slider = new TextView(mContext);
		// The cursor is two thirds of a tab wide and inset by one sixth, which centres it: a 60 px
		// tab gives a 40 px cursor at 10 px.
		RelativeLayout.LayoutParams tsParams = new RelativeLayout.LayoutParams(
				baseWidth2Slide * 2 / 3, (int) sliderHeight);
		tsParams.leftMargin = baseWidth2Slide / 6;
		tv_slider.setBackgroundColor(tabsSliderColor);
		tv_slider.setGravity(Gravity.CENTER);
		mDividerContainer.addView(tv_slider, tsParams);
	}

	private void initTabsWithNames() {
		if (null != names && names.length > 0) {
			initTabs(names.length, true);// 初始化全部选项卡，并设置为文字
			tabsList.get(0).setTextColor(tabsCurrColor);

			int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
			// This assumes the tabs span the full screen width: 1080 px over 4 tabs gives 270 px
			// per tab, and integer division drops any remainder.
			baseWidth2Slide = screenWidth / names.length;
		}
	}

	private void initTabsWithImages() {
		if (null != images && images.length > 0) {
			initTabs(images.length, false);// 初始化全部选项卡，并设置为图片

			int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
			baseWidth2Slide = screenWidth / images.length;
		}
	}

	private void initTabs(int length, boolean flagSetText) {
		// Clearing first lets a rebuild replace every tab and keeps tabsList and the row in the
		// same order.
		tabsContainerList.clear();
		tabsList.clear();
		mPageView.removeAllViews();// 清空 根布局

		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT);// 因为根布局因为拉伸，所以用 宽度： 0
		// A weight of 1 on a zero width splits the row equally among the tabs.
		tabParams.weight = 1;
		LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);// 文字标签的位置参数

		TextView tvTab;
		LinearLayout mTabView;
		for (int i = 0; i < length; i++) {
			mTabView = new LinearLayout(mContext);
			mTabView.setGravity(Gravity.CENTER);
			mTabView.setOrientation(LinearLayout.HORIZONTAL);
			mPageView.addView(mTabView, tabParams);
			tabsContainerList.add(mTabView);

			tvTab = new TextView(mContext);
			tvTab.setGravity(Gravity.CENTER);
			initTextTabs(tvTab, i, flagSetText);
			// Each label is its own click target, and onClick matches it by identity in tabsList.
			tvTab.setOnClickListener(this);
			mTabView.addView(tvTab, txtParams);
			tabsList.add(tvTab);
		}
	}

	private void initTextTabs(TextView tvTab, int i, boolean flagSetText) {
		if (flagSetText) {
			// i stays within names because initTabs is given names.length as the count in text
			// mode.
			tvTab.setText(names[i]);// 设置Tab文字
			tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);// 设置文字大小
			tvTab.setTextColor(tabsNormalColor);// 设置文字颜色
		} else {
			tvTab.setBackgroundResource(images[i]);// 设置背景图
		}
	}

	/**
	 * 设置游标宽度
	 * @param width
	 *            游标宽
	 */
	public void setSliderWidth(int width) {
		// Acts once the tabs are built, from names or from images.
		if (!tabsList.isEmpty()) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_slider
					.getLayoutParams();
			params.width = width;
			// Centres the cursor within a tab: 270 px tabs with a 180 px cursor give 45; the slide
			// animation, left at its end, adds the current tab's offset.
			params.leftMargin = (baseWidth2Slide - width) / 2;

			tv_slider.setLayoutParams(params);
		}
	}

	/**
	 * 设置选项卡文字
	 * @param names
	 */
	public void setTabsText(String[] names) {
		// Null or empty arrays are ignored without a message.
		if (null != names && names.length != 0) {
			if (null != this.names && this.names.length > 0) {// 已设置过标题
				Toast.makeText(mContext, "您设置了两次标题，只有第一次的设置会生效",
						Toast.LENGTH_SHORT).show();
			} else if (null != images && images.length != 0) {// 已有背景图，只补充文字
				if (images.length > 0) {
					this.names = names;
					// Labels are set only on the existing image tabs, so names beyond the image
					// count get no tab.
					for (int i = 0; i < names.length && i < images.length; i++) {
						tabsList.get(i).setText(names[i]);
						tabsList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,
								textSize);// 设置文字大小
						tabsList.get(i).setTextColor(tabsNormalColor);// 设置文字颜色
					}
				}
			} else {
				this.names = names;
				initTabsWithNames();
				// Tabs are built from names only on this branch, so the cursor is resized to fit
				// the new tab width.
				setSliderWidth(baseWidth2Slide * 2 / 3);
			}
		}
	}

	/**
	 * 设置选项卡文字大小
	 * @param textSize
	 *            文字大小 单位：sp
	 */
	public void setTabsTextSize(float textSize) {
		// Negative sizes are ignored and zero is applied. The textSize field is not changed, so
		// labels added later by setTabsText still use the field's size.
		if (textSize < 0.0f) {
			return;
		}

		for (int i = 0; i < tabsList.size(); i++) {
			tabsList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,
					textSize);
		}
	}

	/**
	 * 设置选项卡背景图
	 * @param imgsId
	 *            资源数组
	 */
	public void setTabsBackgroundImgs(int[] imgsId) {
		if (null != imgsId && imgsId.length != 0) {
			if (null != images && images.length > 0) {// 已设置过背景图
				Toast.makeText(mContext, "您设置了两次背景图，只有第一次的设置会生效",
						Toast.LENGTH_SHORT).show();
			} else if (null != names && names.length != 0) {// 已有文字，只补充背景图
				if (names.length > 0) {
					images = imgsId;
					// Backgrounds are set only on the existing text tabs, so extra ids are
					// dropped.
					for (int i = 0; i < names.length && i < imgsId.length; i++) {
						tabsList.get(i).setBackgroundResource(imgsId[i]);
					}
				}
			} else {
				images = imgsId;
				initTabsWithImages();
				setSliderWidth(baseWidth2Slide * 2 / 3);
			}
		}
	}

	/**
	 * 设置每个Tab的大小
	 * @param width
	 *            宽（单位：px）
	 * @param height
	 *            高（单位：px）
	 */
	public void setTabsSize(int width, int height) {
		// This resizes the labels, not their weighted containers, so the row still splits equally
		// and each label stays centred in its share.
		if (width < 0 || height < 0) {
			return;
		}

		for (int i = 0; i < tabsList.size(); i++) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabsList
					.get(i).getLayoutParams();
			params.width = width;
			params.height = height;
			tabsList.get(i).setLayoutParams(params);
		}
	}

	public void setSliderVisible(int visible) {
		// Any value other than the three visibility constants is ignored.
		switch (visible) {
		case View.GONE:
			rl_divider_line.setVisibility(View.GONE);
			break;
		case View.INVISIBLE:
			rl_divider_line.setVisibility(View.INVISIBLE);
			break;
		case View.VISIBLE:
			rl_divider_line.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 设置是否可以重复点击之添加同意监听事件
	 * @param repeatClick
	 *            true:可以重复点击；false:不可以重复点击；默认不可以重复点击
	 */
	public void setCanRepeatClick(boolean repeatClick) {
		// When true, clicking the selected tab again runs a zero-length animation and notifies the
		// listener again.
		isCanRepeatClick = repeatClick;
	}

	/**
	 * Receives the clicked tab's index after the cursor has started moving and the labels have
	 * been recoloured.
	 */
	public interface OnClickListener2Tabs {
		public abstract void onClickListener2Tabs(int positon);
	}

	private OnClickListener2Tabs mTabsClickListener;

	public void setOnClickListener2Tabs(
			OnClickListener2Tabs onClickListener2Tabs) {
		this.mTabsClickListener = onClickListener2Tabs;
	}

	/**
	 * getIdentifier gives 0 for an unknown name.
	 */
	protected int styleable(String name) {
		return ResourseUtil.getResource(mContext, "styleable", name);
	}
}
