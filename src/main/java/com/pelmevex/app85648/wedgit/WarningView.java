package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelmevex.app85648.databinding.WarningViewBinding;

/**
 * A line of warning text above a form (hidden until a warning is shown).
 */
public class WarningView extends FrameLayout {
    private final WarningViewBinding binding;

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WarningViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(INVISIBLE);
    }

    public void showWarning(String warning) {
        binding.warningText.setText(warning);
        setVisibility(VISIBLE);
    }
}
