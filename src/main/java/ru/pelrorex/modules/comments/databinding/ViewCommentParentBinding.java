package ru.pelrorex.modules.comments.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

/**
 * Binding for the view_comment_parent layout: the author and text of the comment being replied to.
 */
public final class ViewCommentParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeableTextView parentCommentBody;

  @NonNull
  public final SizeableTextView parentUserName;

  private ViewCommentParentBinding(@NonNull LinearLayout rootView,
      @NonNull SizeableTextView parentCommentBody, @NonNull SizeableTextView parentUserName) {
    this.rootView = rootView;
    this.parentCommentBody = parentCommentBody;
    this.parentUserName = parentUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_comment_body;
      SizeableTextView parentCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentBody == null) {
        break missingId;
      }

      id = R.id.parent_user_name;
      SizeableTextView parentUserName = ViewBindings.findChildViewById(rootView, id);
      if (parentUserName == null) {
        break missingId;
      }

      return new ViewCommentParentBinding((LinearLayout) rootView, parentCommentBody,
          parentUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
