/*
 * Gives typed access to the eight bound views of the inquiry_activity layout, among them an
 * InquiryAnswerGroup and a VideoPlayerView. It also offers static ways to inflate that layout or
 * to wrap a view already inflated from it. The constructor only records the views passed in by the
 * concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which give
 * R.layout.inquiry_activity to ViewDataBinding.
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
import com.raltetix.pixpro.ui.check.inquiry.view.checkbox.InquiryAnswerGroup;

public abstract class InquiryActivityBinding extends ViewDataBinding {

    public final ImageView image;
    public final InquiryAnswerGroup inquiryAnswer;
    public final LinearLayout layout;
    public final TextView nextLayout;
    public final TextView previousLayout;
    public final TextView question;
    public final TextView submit;
    public final VideoPlayerView video;

    protected InquiryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , InquiryAnswerGroup inquiryAnswer
        , LinearLayout layout
        , TextView nextLayout
        , TextView previousLayout
        , TextView question
        , TextView submit
        , VideoPlayerView video
    ) {
        // The base class uses _localFieldCount to size its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.inquiryAnswer = inquiryAnswer;
        this.layout = layout;
        this.nextLayout = nextLayout;
        this.previousLayout = previousLayout;
        this.question = question;
        this.submit = submit;
        this.video = video;
    }
    public static InquiryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InquiryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root or only takes layout
        // parameters from it.
        return ViewDataBinding.<InquiryActivityBinding>inflateInternal(inflater, R.layout.inquiry_activity, root, attachToRoot, bindingComponent);
    }
    public static InquiryActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InquiryActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root is in no hierarchy
        // until the caller adds it.
        return ViewDataBinding.<InquiryActivityBinding>inflateInternal(inflater, R.layout.inquiry_activity, null, false, bindingComponent);
    }
    public static InquiryActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InquiryActivityBinding bind(View view, Object bindingComponent) {
        // Succeeds only for a view that is the root of an inquiry_activity layout, as the result
        // is cast to this type.
        return (InquiryActivityBinding)bind(bindingComponent, view, R.layout.inquiry_activity);
    }
}
