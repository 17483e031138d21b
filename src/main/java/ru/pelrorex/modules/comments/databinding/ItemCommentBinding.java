/*
 * Holds typed references to the views of the item_comment layout so callers avoid repeated id
 * lookups. inflate builds the layout and hands its root to bind. bind finds fifteen views by id in
 * a fixed order and passes them to the private constructor, with the root cast to FrameLayout. The
 * nested parent_comment view is wrapped in its own ViewCommentParentBinding rather than stored as
 * a plain view. If any of the fifteen views cannot be found, binding stops with an exception
 * naming that view's resource id.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The stub is not inflated here. Whoever shows the blacklist placeholder must inflate it, and
   * after that the stub is replaced in the hierarchy by the inflated view.
   */
  @NonNull
  public final ViewStub blacklistPlaceholder;

  @NonNull
  public final SizeableTextView commentBody;

  @NonNull
  public final ImageView complaint;

  @NonNull
  public final View complaintArea;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView expandHidden;

  @NonNull
  public final LinearLayout frame;

  /**
   * This is the binding for the nested parent_comment view, not the view itself, so its children
   * are reached through this object.
   */
  @NonNull
  public final ViewCommentParentBinding parentComment;

  @NonNull
  public final RateView rate;

  @NonNull
  public final RichTextView reply;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final LinearLayout userBalls;

  @NonNull
  public final SizeableTextView userName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so every field is set and
   * non-null.
   */
  private ItemCommentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub blacklistPlaceholder,
      @NonNull SizeableTextView commentBody, @NonNull ImageView complaint,
      @NonNull View complaintArea, @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull AppCompatTextView expandHidden, @NonNull LinearLayout frame,
      @NonNull ViewCommentParentBinding parentComment, @NonNull RateView rate,
      @NonNull RichTextView reply, @NonNull AppCompatTextView time, @NonNull ImageView userAvatar,
      @NonNull LinearLayout userBalls, @NonNull SizeableTextView userName) {
    this.rootView = rootView;
    this.blacklistPlaceholder = blacklistPlaceholder;
    this.commentBody = commentBody;
    this.complaint = complaint;
    this.complaintArea = complaintArea;
    this.content = content;
    this.divider = divider;
    this.expandHidden = expandHidden;
    this.frame = frame;
    this.parentComment = parentComment;
    this.rate = rate;
    this.reply = reply;
    this.time = time;
    this.userAvatar = userAvatar;
    this.userBalls = userBalls;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand. That way inflate returns
    // the layout's own root rather than the parent, which bind needs, while the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the message below reports.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception.
    missingId: {
      id = R.id.blacklist_placeholder;
      ViewStub blacklistPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (blacklistPlaceholder == null) {
        break missingId;
      }

      id = R.id.comment_body;
      SizeableTextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.complaint;
      ImageView complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.complaint_area;
      View complaintArea = ViewBindings.findChildViewById(rootView, id);
      if (complaintArea == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_hidden;
      AppCompatTextView expandHidden = ViewBindings.findChildViewById(rootView, id);
      if (expandHidden == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.parent_comment;
      View parentComment = ViewBindings.findChildViewById(rootView, id);
      if (parentComment == null) {
        break missingId;
      }
      // The parent_comment sub-layout is bound right here, before the remaining views of this
      // layout are looked up.
      ViewCommentParentBinding binding_parentComment = ViewCommentParentBinding.bind(parentComment);

      id = R.id.rate;
      RateView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.reply;
      RichTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_balls;
      LinearLayout userBalls = ViewBindings.findChildViewById(rootView, id);
      if (userBalls == null) {
        break missingId;
      }

      id = R.id.user_name;
      SizeableTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type makes it throw
      // ClassCastException.
      return new ItemCommentBinding((FrameLayout) rootView, blacklistPlaceholder, commentBody,
          complaint, complaintArea, content, divider, expandHidden, frame, binding_parentComment,
          rate, reply, time, userAvatar, userBalls, userName);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, the
    // message ends with id/user_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
