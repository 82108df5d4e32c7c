/*
 * Builds a clickable sidebar row from an inflated layout holding an icon and a text label. The
 * icon and text resource ids are read from XML attributes, with defaults, before the layout is
 * inflated, bound through data binding and filled. The setters then write straight into that
 * binding. A click on the row goes to the one stored listener. Colors are applied either as a
 * plain background color or as a drawable background, each paired with a text color.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.CheckReportSidebarItemBinding;

public class CheckReportSidebarItemView extends LinearLayout {

    private int itemIcon;

    private int itemText;

    private OnSidebarItemClickListener onSidebarItemClickListener;

    private int textColor;

    private CheckReportSidebarItemBinding binding;

    public CheckReportSidebarItemView(Context context) {
        this(context, null);
    }

    public CheckReportSidebarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read first, because initView applies the itemIcon and itemText values
     * that initAttrs fills in.
     */
    public CheckReportSidebarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // A missing attribute falls back to the default resource, and the array is recycled only
        // after both reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SidebarItemView);
        itemIcon = ta.getResourceId(R.styleable.SidebarItemView_itemIcon, R.drawable.pixproapp_common_lv_capture_click);
        itemText = ta.getResourceId(R.styleable.SidebarItemView_itemText, R.string.main_activity_home_title);
        ta.recycle();
    }

    private void initView(Context context) {
        // Inflated without attaching and then added by hand, so that this child view can be handed
        // to DataBindingUtil.bind.
        View view = LayoutInflater.from(context).inflate(R.layout.check_report_sidebar_item, this, false);
        addView(view);
        binding = DataBindingUtil.bind(view);
        binding.itemIcon.setImageResource(itemIcon);
        binding.itemText.setText(itemText);
        if (textColor > 0) {
            binding.itemText.setTextColor(textColor);
        }
        // The listener is read at click time, so it may be set after construction, but it must be
        // set before the first click.
        binding.item.setOnClickListener(view1 -> onSidebarItemClickListener.onClickItem());
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
        binding.itemIcon.setImageResource(itemIcon);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Only this setter updates the stored textColor; initColor and changeColor recolor the label
     * without touching it, so getTextColor returns the last value passed here.
     */
    public void setTextColor(int color) {
        binding.itemText.setTextColor(color);
        this.textColor = color;
    }

    public int getItemText() {
        return itemText;
    }

    /**
     * A positive resource id is shown as text; zero or a negative value hides the label with GONE
     * instead.
     */
    public void setItemText(int itemText) {
        this.itemText = itemText;
        if (itemText > 0) {
            binding.itemText.setText(itemText);
        } else {
            binding.itemText.setVisibility(GONE);
        }
    }

    public void setOnSidebarItemClickListener(OnSidebarItemClickListener onSidebarItemClickListener) {
        this.onSidebarItemClickListener = onSidebarItemClickListener;
    }

    public void initColor(int background_color, int color) {
        binding.item.setBackgroundColor(background_color);
        binding.itemText.setTextColor(color);
    }

    public void changeColor(Drawable background, int color) {
        binding.item.setBackground(background);
        binding.itemText.setTextColor(color);
    }

    public interface OnSidebarItemClickListener {
        void onClickItem();
    }
}
