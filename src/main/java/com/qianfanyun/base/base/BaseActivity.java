package com.qianfanyun.base.base;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * Screen base: onCreate runs setAppTheme (window features, before any content), then init. The
 * content set through setContentView lies under mLoadingView, which covers it in loading, empty
 * and failed states.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int SLIDE_EDGE_DP = 24;

    public Context mContext;
    public LoadingView mLoadingView;
    private boolean mSlideBack;
    private float mDownX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    public abstract void setAppTheme();

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        FrameLayout root = new FrameLayout(this);
        root.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLoadingView = new LoadingView(this);
        root.addView(mLoadingView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        super.setContentView(root);
    }

    /** Lets a swipe from the left edge across a third of the screen finish the page. */
    public void setSlideBack() {
        mSlideBack = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSlideBack) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX() <= DensityUtil.dp2px(this, SLIDE_EDGE_DP) ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && mDownX >= 0) {
                boolean swiped = ev.getX() - mDownX > DensityUtil.getScreenWidth(this) / 3f;
                mDownX = -1;
                if (swiped) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Dark status bar icons for light bars, light icons otherwise. */
    public void setStatusBarIconDark(boolean dark) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Gives a page title the common title look. */
    public void setUniversalTitle(TextView title) {
        if (title != null) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /** Shows the title on the toolbar, whose navigation button goes back. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** A query parameter of the link that opened this page, or null. */
    public String getValueFromScheme(String key) {
        Uri data = getIntent().getData();
        return data == null || data.isOpaque() ? null : data.getQueryParameter(key);
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
