/*
 * Gives typed access to the eleven bound views of the inquiry_activity_backup layout, including an
 * InquiryQuestionGroup and a VideoPlayerView. It also provides static ways to get a binding,
 * either by inflating that layout or by wrapping a view already inflated from it. The protected
 * constructor only keeps the views its subclass pulled from the tree. Factories without a
 * component argument supply DataBindingUtil.getDefaultComponent() to their deprecated overloads,
 * which hand R.layout.inquiry_activity_backup to ViewDataBinding to build the concrete binding.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.check.inquiry.view.VideoPlayerView;
import com.raltetix.pixpro.ui.check.inquiry.view.checkbox.InquiryQuestionGroup;

public abstract class InquiryActivityBackupBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final InquiryQuestionGroup inquiryAnswer;
    public final LinearLayout layout;
    public final TextView next;
    public final TextView previous;
    public final TextView question;
    public final ImageView questionTips;
    public final TextView submit;
    public final LinearLayout tipsLayout;
    public final TextView tipsTitle;
    public final VideoPlayerView video;

    /**
     * Parameters come in field order, which differs from the slot order the subclass reads, so
     * each argument has to be matched by name.
     */
    protected InquiryActivityBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , InquiryQuestionGroup inquiryAnswer
        , LinearLayout layout
        , TextView next
        , TextView previous
        , TextView question
        , ImageView questionTips
        , TextView submit
        , LinearLayout tipsLayout
        , TextView tipsTitle
        , VideoPlayerView video
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.inquiryAnswer = inquiryAnswer;
        this.layout = layout;
        this.next = next;
        this.previous = previous;
        this.question = question;
        this.questionTips = questionTips;
        this.submit = submit;
        this.tipsLayout = tipsLayout;
        this.tipsTitle = tipsTitle;
        this.video = video;
    }
    public static InquiryActivityBackupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InquiryActivityBackupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new tree stays
        // unattached.
        return ViewDataBinding.<InquiryActivityBackupBinding>inflateInternal(inflater, R.layout.inquiry_activity_backup, root, attachToRoot, bindingComponent);
    }
    public static InquiryActivityBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InquiryActivityBackupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root view's layout attributes are not resolved against any
        // container.
        return ViewDataBinding.<InquiryActivityBackupBinding>inflateInternal(inflater, R.layout.inquiry_activity_backup, null, false, bindingComponent);
    }
    public static InquiryActivityBackupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InquiryActivityBackupBinding bind(View view, Object bindingComponent) {
        // view must be the root of an inquiry_activity_backup layout for the cast to hold.
        return (InquiryActivityBackupBinding)bind(bindingComponent, view, R.layout.inquiry_activity_backup);
    }
}
