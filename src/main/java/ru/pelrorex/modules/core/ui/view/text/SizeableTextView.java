/*
 * Behaves as a plain AppCompatTextView with just the attribute constructor, which lets layouts
 * such as view_comment_parent inflate it.
 */
package ru.pelrorex.modules.core.ui.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SizeableTextView extends AppCompatTextView {
    public SizeableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
