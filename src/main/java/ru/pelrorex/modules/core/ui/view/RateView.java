package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.pelrorex.modules.core.databinding.ViewRate2Binding;

/**
 * The rate control: minus and plus buttons around the value, from the view_rate2 layout.
 */
public class RateView extends FrameLayout {
    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewRate2Binding.inflate(LayoutInflater.from(context), this, true);
    }
}
