/*
 * Draws one dot per real page of an AutoViewPager in a centred horizontal row and highlights the
 * dot for the current page. setViewPager must be called first. It rebuilds the dots, registers
 * this view as a page-change listener and selects the adapter's start position. On each page
 * change the old dot gets the unselected drawable and animator, and the new dot gets the selected
 * ones. The two Animator objects are shared by all dots and retargeted on every change, so any
 * running animation is ended first.
 */
package com.pelmevex.app85648.wedgit.autoviewpager;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;

public class AutoCircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener{


    //-------------------------------------------------------
    // Private Members
    //-------------------------------------------------------
    private AutoViewPager pager;

    /**
     * Each animator is a single instance moved between dots with setTarget, so it drives only one
     * dot at a time.
     */
    private Animator selectedAnimator; //选中的动画
    private Animator unselectedAnimator; //未选中的动画

    /**
     * Negative means unset; initAnimators replaces any negative size or margin with 5dp.
     */
    private int indicatorMargin = -1; //item之间的间距
    private int itemWidth = -1;
    private int itemHeight = -1;

    private int animatorResId = R.animator.scale_with_alpha; //选中动画的资源Id
    /**
     * Zero means no separate unselected animation, so initAnimators plays the selected one in
     * reverse instead.
     */
    private int unselectedAnimatorResId = 0;  //未选中动画的资源Id

    private int selectedDrawableResId = R.drawable.white_radius; //选中的背景资源Id
    private int unselectedDrawableResId  = R.drawable.white_radius; //未选中的资源Id

    /**
     * Index of the highlighted child dot in real-page terms, from 0 to the real count minus 1.
     */
    private int currentPosition = 0; //当前item的位置

    //-------------------------------------------------------
    // Constructors & Init Methods
    //-------------------------------------------------------
    public AutoCircleIndicator(Context context) {
        super(context);
        setupIndicator(context, null);
    }
    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupIndicator(context , attrs);
    }

    private void setupIndicator(Context context , AttributeSet attrs){
        setOrientation(LinearLayout.HORIZONTAL);

        setGravity(Gravity.CENTER); //所有的指标点居中

        // Attributes are read before initAnimators because it fills in defaults only for values
        // still unset after reading.
        readAttributes(context, attrs);
        initAnimators(context); // 初始化一个动画
    }

    //-------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoCircleIndicator);

        // Styleable indices as used here: 0 is the selected animator, 1 the unselected animator, 2
        // the selected drawable, 3 the unselected drawable, 4 the height, 5 the margin and 6 the
        // width.
        itemWidth = typedArray.getDimensionPixelSize(6, -1);
        itemHeight = typedArray.getDimensionPixelSize(4, -1);
        indicatorMargin = typedArray.getDimensionPixelSize(5, -1);
        animatorResId = typedArray.getResourceId(0, R.animator.scale_with_alpha);
        unselectedAnimatorResId = typedArray.getResourceId(1, 0);
        selectedDrawableResId = typedArray.getResourceId(2, R.drawable.white_radius); //设置选中的drawable
        // With no unselected drawable given, dots use the selected drawable for both states.
        unselectedDrawableResId = typedArray.getResourceId(3, selectedDrawableResId);
        typedArray.recycle();
    }

    private void initAnimators(Context context) {
        //如果没有设置就用默认的
        itemWidth = itemWidth < 0 ? dpToPx(5) : itemWidth;
        itemHeight = itemHeight < 0 ? dpToPx(5) : itemHeight;
        indicatorMargin = indicatorMargin < 0 ? dpToPx(5) : indicatorMargin;

        animatorResId = (animatorResId == 0) ? R.animator.scale_with_alpha : animatorResId;

        //加载选中动画
        selectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
        //加载未选动画
        if (unselectedAnimatorResId == 0) {
            // A second instance is inflated from the same resource so the selected and unselected
            // animations can run on different dots at once.
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            unselectedAnimator.setInterpolator(new InverseInterpolator()); // 将其设置成逆向的插值器
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, unselectedAnimatorResId);
        }

        selectedDrawableResId = (selectedDrawableResId == 0) ? R.drawable.white_radius : selectedDrawableResId;
        unselectedDrawableResId = (unselectedDrawableResId == 0) ? selectedDrawableResId : unselectedDrawableResId ;
    }

    //-------------------------------------------------------
    // APIs
    //-------------------------------------------------------

    // 设置轮播滑动监听器
    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        if(pager == null){
            throw  new NullPointerException("can not find Viewpager , setViewPager first");
        }
        // Removing before adding keeps a listener from being registered twice when this is called
        // again.
        pager.removeOnPageChangeListener(onPageChangeListener);
        pager.addOnPageChangeListener(onPageChangeListener);
    }
    @Override
    public void onPageSelected(int position) { //限定到实际的位置
        //获得当前的最新的角标
        if(pager.getAdapter() != null && pager.getAdapter().getCount()  > 0){
            // The animators are shared, so a still-running one is ended before it is retargeted;
            // otherwise it would keep driving the previous dot.
            if(unselectedAnimator.isRunning()){
                unselectedAnimator.end(); //结束当前的动画
            }
            if(selectedAnimator.isRunning()){
                selectedAnimator.end(); //结束选中项
            }
            View currentDot = getChildAt(currentPosition);
            currentDot.setBackgroundResource(unselectedDrawableResId);
            unselectedAnimator.setTarget(currentDot);
            unselectedAnimator.start(); //开始执行反转动画


            // The pager's adapter count can exceed the number of dots, so the position is folded
            // into the real range: with 3 real pages, position 7 gives dot 1.
            currentPosition = position % pager.getAutoAdapter().getRealCount();
            View selectedDot = getChildAt(currentPosition);
            selectedDot.setBackgroundResource(selectedDrawableResId);//设置选中halo
            selectedAnimator.setTarget(selectedDot);
            selectedAnimator.start(); //开始选中动画
        }

    }

    /**
     * Mirrors the input so an animator runs from its end state back to its start: input 0 gives 1,
     * 0.25 gives 0.75 and 1 gives 0.
     */
    private class InverseInterpolator implements Interpolator { // 如果没有提供反转动画那么执行逆过程 即是反着来
        @Override
        public float getInterpolation(float input) {
            return Math.abs(1.0f - input);
        }
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Do nothing

    }
    @Override
    public void onPageScrollStateChanged(int i) {
        // Do nothing

    }

    /**
     * 绑定轮播
     * @param viewPager
     */
    public void setViewPager(AutoViewPager viewPager){
        pager = viewPager;
        // Reset so the onPageSelected call below first unselects dot 0 of the freshly built row.
        currentPosition = 0;
        //绘制圆点
        rebuildDots(viewPager);
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Selects the adapter's start position right away so a dot is highlighted before any page
        // change.
        onPageSelected(pager.getAutoAdapter().getStartPosition());
    }

    /**
     * rebuild indicator dots
     * @param viewPager
     */
    private  void rebuildDots(AutoViewPager viewPager){
        // Old dots are dropped first, so with no adapter or no real pages the indicator ends up
        // empty.
        removeAllViews();
        if(viewPager.getAdapter() == null){
            return;
        }
        int count = viewPager.getAutoAdapter().getRealCount();
        if (count <= 0) return;
        for(int i = 0 ; i < count ; i++){
            // Every dot starts unselected; setViewPager then highlights one.
            addDot(unselectedDrawableResId, unselectedAnimator); //这里生成小圆点
        }
    }

    /**
     * 增加一个点
     * @param backgroundResId
     * @param animator
     */
    private void addDot(int backgroundResId, Animator animator) {

        // Ending the shared animator before retargeting snaps the previous dot to the animation's
        // final state, so when dots are added in a loop only the last one is still animating.
        if (animator.isRunning()) {
            animator.end();
        }

        final View Dot = new View(getContext());
        Dot.setBackgroundResource(backgroundResId);
        // The margin is applied on both sides, so neighbouring dots sit two margins apart.
        addView(Dot, itemWidth, itemHeight);
        final LayoutParams lp = (LayoutParams) Dot.getLayoutParams();
        lp.leftMargin = indicatorMargin;
        lp.rightMargin = indicatorMargin;
        Dot.setLayoutParams(lp);
        animator.setTarget(Dot);
        animator.start();

    }



    //dp to px
    public int dpToPx(float dpValue){
        // Rounds to the nearest pixel: at density 1.5, 5dp gives 7.5 + 0.5 = 8 px; at density 2,
        // it gives 10.5, which truncates to 10 px.
        final  float scale = getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale +0.5f);
    }
}
