/*
 * Gives typed access to three TextViews of the log_record_list_item layout (tvContent, tvIp and
 * tvTime), and static ways to inflate that layout or wrap a view already inflated from it.
 * Factories without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads give R.layout.log_record_list_item to ViewDataBinding to
 * build the concrete binding.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class LogRecordListItemBinding extends ViewDataBinding {

    public final TextView tvContent;
    public final TextView tvIp;
    public final TextView tvTime;

    protected LogRecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvIp
        , TextView tvTime
    ) {
        // The base class sizes its tracking of observable fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvIp = tvIp;
        this.tvTime = tvTime;
    }

    public static LogRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, the inflated tree is not added to root, which only supplies
        // layout parameters.
        return ViewDataBinding.<LogRecordListItemBinding>inflateInternal(inflater, R.layout.log_record_list_item, root, attachToRoot, bindingComponent);
    }
    public static LogRecordListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogRecordListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LogRecordListItemBinding>inflateInternal(inflater, R.layout.log_record_list_item, null, false, bindingComponent);
    }
    public static LogRecordListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogRecordListItemBinding bind(View view, Object bindingComponent) {
        // Valid only for the root of a log_record_list_item layout, because the result is cast to
        // this type.
        return (LogRecordListItemBinding)bind(bindingComponent, view, R.layout.log_record_list_item);
    }
}
