/*
 * bind looks up parent_comment_body under the given root and keeps it together with the root, cast
 * to LinearLayout; getRoot returns that root.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

/**
 * Binding for the view_comment_parent layout: the text of the comment being replied to.
 */
public final class ViewCommentParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeableTextView parentCommentBody;

  private ViewCommentParentBinding(@NonNull LinearLayout rootView,
      @NonNull SizeableTextView parentCommentBody) {
    this.rootView = rootView;
    this.parentCommentBody = parentCommentBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentParentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns on success. Breaking out of it falls through to the throw, with
    // id still holding the view id that was not found.
    missingId: {
      id = R.id.parent_comment_body;
      SizeableTextView parentCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ViewCommentParentBinding((LinearLayout) rootView, parentCommentBody);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
