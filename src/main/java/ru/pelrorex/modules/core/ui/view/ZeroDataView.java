package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shown in place of a list that has no data.
 */
public class ZeroDataView extends AppCompatTextView {
    public ZeroDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
