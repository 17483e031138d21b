/*
 * Gives typed access to the four views of the view_rate2 layout: a progress bar, minus and plus
 * images and a value text. inflate inflates the layout and calls bind, which looks up each view by
 * id in order and constructs the binding. The first view that is not found stops binding with a
 * NullPointerException naming its id. The layout root must be a ConstraintLayout.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ViewRate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rateMinus;

  @NonNull
  public final ImageView ratePlus;

  @NonNull
  public final RichTextView rateValue;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private ViewRate2Binding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull ImageView rateMinus, @NonNull ImageView ratePlus, @NonNull RichTextView rateValue) {
    this.rootView = rootView;
    this.progress = progress;
    this.rateMinus = rateMinus;
    this.ratePlus = ratePlus;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRate2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is this layout's root, then attached by
    // hand if asked. The parent still provides the layout params.
    View root = inflater.inflate(R.layout.view_rate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRate2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the view that
    // failed.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rate_minus;
      ImageView rateMinus = ViewBindings.findChildViewById(rootView, id);
      if (rateMinus == null) {
        break missingId;
      }

      id = R.id.rate_plus;
      ImageView ratePlus = ViewBindings.findChildViewById(rootView, id);
      if (ratePlus == null) {
        break missingId;
      }

      id = R.id.rate_value;
      RichTextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewRate2Binding((ConstraintLayout) rootView, progress, rateMinus, ratePlus,
          rateValue);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/rate_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
