/*
 * Wraps a ListView in a SwipeRefreshLayout to add load-more at the bottom alongside
 * pull-to-refresh. The ListView is found among the children on first layout, and this class
 * becomes its scroll listener, forwarding callbacks to an optional IScrollListener. Touch
 * interception records the down and latest Y to detect an upward pull and leaves horizontal drags
 * to children. Both touch-up and scrolling check canLoad, which fires OnLoadListener and shows a
 * footer with a running animation. The caller must end each load with setLoading(false), which
 * removes the footer and clears the recorded pull.
 */
package com.belmetor.australia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belmetor.australia.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 自定义的下拉刷新SwipeRefreshLayout
 *
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	// 滑动到最下面时的上拉操作
	private int mTouchSlop;

	/**
	 * Raw screen Y at ACTION_DOWN, compared against mLastY in isPullUp.
	 */
	private int mYDown;
	/**
	 * Raw Y of the latest vertical move; zero means no move since the last reset.
	 */
	private int mLastY;
	/**
	 * True from loadData until setLoading(false), so a running load blocks another.
	 */
	private boolean isLoading = false;

	// listview实例
	private ListView mListView;

	// ListView的加载中footer
	private View mListViewFooter;
	// ListView的最终footer
	private View mfianlListViewFooter;
	private OnLoadListener mOnLoadListener;

	/**
	 * Adapter count captured each time scrolling goes idle.
	 */
	private int totalCount;
	/**
	 * Item count from the most recent onScroll call.
	 */
	private int finalCount;

	public RefreshLayout(Context context) {
		this(context, null);
	}
	@SuppressLint("InflateParams")
	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 获取最小滑动距离
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 初始化底部加载更多组件
		mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
		mfianlListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_fianl_footer, null, false);
		
		ImageView mLoadView = (ImageView) mListViewFooter.findViewById(R.id.loading_icon);
		mLoadView.setBackgroundResource(R.drawable.loading_anim);
		// The footer icon's background animation, started and stopped by setLoading.
		mLoadAnim = (AnimationDrawable)mLoadView.getBackground();
	}
	private AnimationDrawable mLoadAnim;
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The search repeats on each layout only until a ListView is found, after the children are
		// attached.
		if (mListView == null) {
			getListView();
		}
	}


	/**
	 * 获取ListView对象
	 */
	private void getListView() {
		int childs = getChildCount();
		for (int i = 0; i < childs; i++) {
			View childView = getChildAt(i);
			// A direct ListView child wins; otherwise the first RelativeLayout child is used,
			// taking its second child if that is a ListView and else its first child.
			if (childView instanceof ListView) {
				mListView = (ListView) childView;
				// 设置滚动监听器给ListView,使得滚动的情况下也可以自动加载
				mListView.setOnScrollListener(this);
				break;
			} else if(childView instanceof RelativeLayout) {
				RelativeLayout childLayout = (RelativeLayout) childView;
				if(childLayout.getChildCount() > 1 && childLayout.getChildAt(1) instanceof ListView) {
					mListView = (ListView) childLayout.getChildAt(1);
					mListView.setOnScrollListener(this);
				} else {
					mListView = (ListView) childLayout.getChildAt(0);
					mListView.setOnScrollListener(this);
				}
				break;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Local coordinates feed the horizontal-versus-vertical test, while raw Y feeds the
			// pull distance.
			startY=event.getY();
			startX=event.getX();
			mIsVpDragger=false;
			// 按下
			mYDown = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// 移动
			
			if(mIsVpDragger){
				return false;
			}
			
			
			float endY= event.getY();
			float endX= event.getX();
			
		
			float dX=Math.abs(  endX-startX);
			float dY=Math.abs(  endY- startY);
			
		
			
			// Example: with slop 24, dX 40 and dY 10 the gesture counts as horizontal; dX 20 is
			// under the slop and is ignored.
			if(dX>mTouchSlop && dX>dY){
				
				mIsVpDragger=true;
				return false;
			}
			
			// Updated only for moves not judged horizontal.
			mLastY = y;
			break;
		case MotionEvent.ACTION_UP:     
		case MotionEvent.ACTION_CANCEL:
			mIsVpDragger=false;

			// Lifting the finger after an upward pull at the bottom starts a load.
			if (canLoad()) {
					loadData();
			}
			break;
		default:
			break;
		}
		// Returning the superclass result keeps its own pull-down refresh interception.
		return super.onInterceptTouchEvent(event);
	}
	/**
	 * True when the list shows its top, meaning position 0 is first with its top at or below the
	 * edge (or no child yet), or when the adapter is empty; false without a ListView.
	 */
	public  boolean canPullDown() {

		if (mListView != null) {
			if(mListView.getFirstVisiblePosition()==0&&(mListView.getChildAt(0)==null||mListView.getChildAt(0).getTop() >= 0)){
				return true;
			}else if(mListView.getAdapter().getCount()==0){
				return true;
			}else{
				return false;
			}
		} else{
			return false;
		}

	}

	/**
	 * Requires the last item to be visible with at least five items, no load running, and an
	 * upward pull of at least the touch slop.
	 */
	private boolean canLoad() {
		return isBottom() && !isLoading && isPullUp()
				&& (!canPullDown()||canPullDown() && mListView.getLastVisiblePosition()==9);
	}

	private boolean reachBottom() {
		if(mListView.getAdapter().getCount() == 0)
			return true;
		if (mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1)) {
			View lastChildView = getChildAt(mListView.getLastVisiblePosition()
					- mListView.getFirstVisiblePosition());
			if (lastChildView != null && lastChildView.getTop() < getMeasuredHeight()) {
				if(!canPullDown())
					return true;
			}
		}
		return false;
	}

	private boolean isBottom() {
		if(mListView!=null && mListView.getAdapter() != null){
			// Example: 20 items with last visible position 19 gives true; a list of 4 items never
			// does.
			return mListView.getAdapter().getCount() >= 5 && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
		}else{
			return false;
		}
	}

	private boolean isPullUp() {
		// Example: down at 800 and last at 770 with slop 24 gives 30 >= 24, an upward pull.
		return (mLastY != 0) && ((mYDown - mLastY) >= mTouchSlop);
	}

	private void loadData() {
		// Without a listener nothing happens and isLoading stays false.
		if (null != mOnLoadListener) {
			setLoading(true);
			mOnLoadListener.onLoad();
		}
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
		// Starting adds the footer below the last item; stopping removes it and clears both Y
		// values.
		if (this.isLoading) {
			// 开始动画
			mLoadAnim.start();
			if( mListView != null && mListViewFooter != null )
				mListView.addFooterView(mListViewFooter);
		} else {
			// 关闭动画
			mLoadAnim.stop();
			Math.max(totalCount, finalCount);
			if( mListView != null && mListViewFooter != null )
				mListView.removeFooterView(mListViewFooter);
			// Clearing these makes isPullUp false, so the next load needs a fresh upward gesture.
			mYDown = 0;
			mLastY = 0;
		}
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.mOnLoadListener = onLoadListener;
	}

	/**
	 * Implementations should call setLoading(false) once data arrives, or every later load is
	 * blocked.
	 */
	public interface OnLoadListener {
		public void onLoad();
	}

	/**
	 * Scroll callbacks stop, so scrolling no longer loads, toggles refresh enabling or reaches
	 * IScrollListener; the touch-up check still runs.
	 */
	public void setLoadDisable(){
		// 移除ListView的滚动监听器,滚动时不再自动加载
		if(mListView != null)
			mListView.setOnScrollListener(null);
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Forwarded because this class occupies the ListView's single scroll listener slot.
		if( msl != null)
		{
			msl.onScrollStateChanged(view, scrollState);
		}
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			totalCount = view.getAdapter().getCount();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		finalCount = totalItemCount;
		if( msl != null){
			msl.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// The child is examined only when firstVisibleItem is 0, where the adapter position equals
		// the child index.
		View firstChildView = view.getChildAt(firstVisibleItem);
		Log.e("onScroll", "----"+firstVisibleItem);
		// Refresh is enabled only while the first item sits exactly at the top, so pulling down
		// mid-list scrolls instead.
		if(firstVisibleItem == 0 && (firstChildView == null || firstChildView.getTop() == 0))
		{
			//当listview滑动到了正常位置才开启分类页下拉刷新的手势处理
			this.setEnabled(true);
		}
		else
		{
			this.setEnabled(false);
		}

		// Checking on every scroll lets a fling that reaches the bottom start loading, provided an
		// upward pull is still recorded.
		if (canLoad()) {
			loadData();
		}
	}
	
	/** 根据反射来设置刷新的状态,主要是由于嵌套的中mRefreshing是私有的,反射解决
	 */
	public static void setRefreshing (SwipeRefreshLayout refreshlayout,boolean refreshing,boolean mNotify) {
		// Calls SwipeRefreshLayout's declared two-argument setRefreshing through reflection with
		// access forced on; on any of the three caught exceptions the stack trace is printed and
		// nothing else happens.
		Class<?> classType;
		try {
			//------string是函数名，后面是函数参数类型，可以多个逗号隔开
			//-------setRefreshing(boolean refreshing, boolean notify)
			classType = SwipeRefreshLayout.class;
			if (classType != null) {
				Method RefreshingMethod = classType.getDeclaredMethod("setRefreshing",boolean.class,boolean.class);
				RefreshingMethod.setAccessible(true);//为允许访问私有变量开绿灯
				RefreshingMethod.invoke(refreshlayout,refreshing,mNotify);//refreshlayout是类实例
			}
			
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Local down position used for the horizontal-drag test.
	 */
	private float startX;
	private float startY;
	// 判断是不是横向滑动
	private boolean mIsVpDragger;

	/**
	 * Optional receiver of the forwarded ListView scroll callbacks.
	 */
	private IScrollListener msl;

	public void setListScrollListener(IScrollListener msl) {
		this.msl = msl;
	}

	public interface IScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState);
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

}
