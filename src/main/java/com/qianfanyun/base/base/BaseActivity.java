package com.qianfanyun.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import debug.DebugConfig;
import f6.DebugFunction;

/**
 * Screen base: onCreate runs setAppTheme (window features, before any content), then init. The
 * content set through setContentView lies under mLoadingView, which covers it in loading, empty
 * and failed states.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public LoadingView mLoadingView;
    /** Debug actions this screen offers; kept in debug builds only. */
    protected final List<DebugFunction> mDebugFunctions = new ArrayList<>();
    private SwipePanel mSwipePanel;
    private boolean mShowLoadingView = true;
    private SwipePanel.OnFullSwipeListener mSwipeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, so setAppTheme and init can use it.
        mContext = this;
        // Before super.onCreate: window features must be requested before any content exists.
        setAppTheme();
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    /** Public in most screens; older ones keep it protected. */
    protected abstract void init(Bundle savedInstanceState);

    /** Window features and theme, set before any content; by default the older screens' initWindow. */
    public void setAppTheme() {
        initWindow();
    }

    /** The older screens' hook for window features before any content. */
    protected void initWindow() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout root's own size params are dropped and it fills
        // the panel.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // A second call finds the panel already shown and builds a new one, so new content is
        // never added beside the old.
        if (mSwipePanel == null || mSwipePanel.getParent() != null) {
            initExtraViews();
        }
        mSwipePanel.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (mShowLoadingView) {
            // Added after the content, so it covers it.
            mSwipePanel.addView(mLoadingView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        super.setContentView(mSwipePanel);
    }

    /** Builds the slide-back panel and the loading cover that setContentView puts around the content. */
    public void initExtraViews() {
        mSwipePanel = new SwipePanel(this);
        // Takes a listener set earlier through setSlideBack.
        mSwipePanel.setOnFullSwipeListener(mSwipeListener);
        mLoadingView = new LoadingView(this);
    }

    /** Lets a swipe from the left edge across a third of the screen finish the page. */
    public void setSlideBack() {
        setSlideBack((panel, state) -> finish());
    }

    /** A swipe back goes to the listener instead; it works before or after setContentView. */
    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        // Kept for a panel that setContentView builds later.
        mSwipeListener = listener;
        if (mSwipePanel != null) {
            mSwipePanel.setOnFullSwipeListener(listener);
        }
    }

    /** The older name of setSlideBack. */
    public void setSlidrCanBack() {
        setSlideBack();
    }

    /** Whether setContentView puts the loading cover over the content (set before it, e.g. in setAppTheme). */
    public void setIsShowLoadingView(boolean show) {
        mShowLoadingView = show;
    }

    /** Dims the window while the device is in night mode, clears it otherwise. */
    public void setNightFrame() {
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Black at alpha 0x66 over the whole window. Null clears it.
        getWindow().getDecorView().setForeground(night ? new ColorDrawable(0x66000000) : null);
    }

    /** Dark status bar icons for light bars, light icons otherwise. */
    public void setStatusBarIconDark(boolean dark) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // Commits even after state is saved; such a change can be lost if the screen is restored.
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

    public void addDebugFunction(DebugFunction function) {
        // In release builds the list stays empty.
        if (DebugConfig.isDebug()) {
            mDebugFunctions.add(function);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** A query parameter of the link that opened this page, or null. */
    public String getValueFromScheme(String key) {
        Uri data = getIntent().getData();
        // Opaque links, such as mailto:, have no query, and getQueryParameter would throw on them.
        return data == null || data.isOpaque() ? null : data.getQueryParameter(key);
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused there is no window token, and the keyboard is left as it is.
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Leaves this screen for the app's main screen (through the launcher, which opens it). */
    public void finishAndGoToMain() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Without a launch intent this screen just finishes.
        if (intent != null) {
            // CLEAR_TOP closes the screens above an existing main screen in the task.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    /** The older name of finishAndGoToMain. */
    public void goToMain() {
        finishAndGoToMain();
    }
}
