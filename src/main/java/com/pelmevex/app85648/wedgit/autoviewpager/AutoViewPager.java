/*
 * Extends ViewPager with a timer-driven carousel that moves to the next page every four seconds
 * and wraps from the last page to the first. A java.util.Timer fires on its own thread, and each
 * tick posts a Runnable to a Handler so the page change runs on the handler's thread. Scrolling
 * starts when the view is attached and stops when it is detached. It also stops while the user
 * touches the pager and restarts when the touch ends. When the adapter is an AutoPagerAdapter with
 * one or fewer real pages, auto-scrolling does not start and touches are not intercepted.
 */
package com.pelmevex.app85648.wedgit.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class AutoViewPager extends ViewPager{

    //--------------------------------------------------------------------------------------------
    // Private Members
    //--------------------------------------------------------------------------------------------
    private Timer timer; // 定时器
    private Runnable scrollTask; //滑动业务
    private ScrollHandler scrollHandler;
    private AutoPagerAdapter autoAdapter; //轮播适配器
    /**
     * Only used inside scrollTask, as the next page to show.
     */
    private int currentIndex ; //当前索引
    /**
     * Given the adapter's start position when the view is detached.
     */
    private OnRestartListener restartListener;

    //--------------------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------------------
    public AutoViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
        // Steps one page forward and wraps: with an adapter count of 5, item 4 goes to 0 and item
        // 2 goes to 3. Does nothing until an adapter is set.
        scrollTask = new Runnable(){

            @Override
            public void run() {
                if (getAdapter() == null) { //还没有适配器
                    return;
                }
                currentIndex = getCurrentItem(); //获得当前的索引
                if(currentIndex == getAdapter().getCount() -1 ){ //实现位置循环
                    currentIndex = 0; //重置当前的索引值
                } else {
                    currentIndex += 1 ; // 将当前的索引增加1
                }
                setCurrentItem(currentIndex); //设置下一项

            }
        };
        // The no-argument Handler binds to the looper of the constructing thread, so posted tasks
        // run on that thread.
        scrollHandler = new ScrollHandler();

        setupAttachListener();
    }
    public AutoViewPager(Context context) {
        super(context);
        // Same stepping logic as the other constructor.
        scrollTask = new Runnable(){

            @Override
            public void run() {
                if (getAdapter() == null) { //还没有适配器
                    return;
                }
                currentIndex = getCurrentItem(); //获得当前的索引
                if(currentIndex == getAdapter().getCount() -1 ){ //实现位置循环
                    currentIndex = 0; //重置当前的索引值
                } else {
                    currentIndex += 1 ; // 将当前的索引增加1
                }
                setCurrentItem(currentIndex); //设置下一项

            }
        };
        scrollHandler = new ScrollHandler();
        setupAttachListener();
    }

    //----------------------------------------------------------------------------------------------
    // Private Methods
    //----------------------------------------------------------------------------------------------
    private static final  class ScrollHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
    //----------------------------------------------------------------------------------------------
    // APIs
    //----------------------------------------------------------------------------------------------
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Only an AutoPagerAdapter is kept for the real-count checks; any other adapter leaves
        // autoAdapter as it was.
        if(adapter instanceof AutoPagerAdapter ){
            this.autoAdapter = (AutoPagerAdapter) adapter;
        }
    }

    /**
     * 启动自动滚动
     */
    public void startAutoScroll(){  //开始自动滚动
        // Stopping first means repeated calls leave at most one timer running.
        stopAutoScroll();
        // When autoAdapter is null this check passes and scrolling still starts, relying on
        // getAdapter() inside scrollTask.
        if(autoAdapter != null && autoAdapter.getRealCount() <= 1)  {
            return;
        }
        if(timer == null){
            timer = new Timer();
        }
        // First tick after 4000 ms, then one every 4000 ms.
        timer.schedule(new AutoScrollTask(),4000 , 4000);
    }

    /**
     * 获取工作适配器
     * @return
     */
    public AutoPagerAdapter getAutoAdapter(){
        return autoAdapter;
    }
    /**
     * 停止滚动
     */
    public void stopAutoScroll(){ //停止自动滚动,以方便重启
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 恢复自动滚动
     */
    public void resumeAutoScroll(){
        startAutoScroll();
    }

    /**
     * 拦截事件
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With one or fewer real pages the pager never takes touches away from its children.
        if(autoAdapter != null && autoAdapter.getRealCount() <=1){
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    private void setupAttachListener() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startAutoScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stopping on detach keeps the timer from posting page changes to a view that is
                // off screen; the listener is then told the start position.
                stopAutoScroll(); //停止滚动
                if (restartListener != null && autoAdapter != null){
                    restartListener.onRestart(autoAdapter.getStartPosition());
                }

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down and move pause scrolling, while up and cancel restart it, so the four-second
        // countdown begins again when the finger lifts. The event still goes to ViewPager for
        // normal swiping.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:{
                stopAutoScroll();
                break;
            }
            case MotionEvent.ACTION_UP:{
                resumeAutoScroll();//触发轮播
                break;
            }
            case MotionEvent.ACTION_CANCEL:{
                resumeAutoScroll();
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnRestartListener(OnRestartListener listener){
        this.restartListener = listener;
    }


    //--------------------------------------------------------------------------------------------
    // Inner Class
    //--------------------------------------------------------------------------------------------
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread; posting hands the page change over to the handler's
            // thread.
            scrollHandler.post(scrollTask); // Handler 处理
        }
    }

    public interface OnRestartListener{
        void onRestart(int startPosition);
    }
}
