/*
 * Extends RadioGroup but enforces single selection itself through one shared listener, so
 * RadioButtons nested at any depth take part. Each view passed to addView is searched recursively
 * for RadioButtons, and every one found gets the listener. checkedButton remembers the current
 * selection so the previous button can be unchecked.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 单选容器：RadioButton 可嵌套在任意层级的子布局中（RadioGroup 只管理直接子项），同一时间只保留一个选中项
 */
public class MyRadioGroup extends RadioGroup {

    /**
     * The checked button, or null before any button is checked and after removeAllViews.
     */
    private RadioButton checkedButton;

    /**
     * Example: A is checked and the user checks B. The listener gets B with true and unchecks A; A
     * then calls back with false and returns at once, and finally B is recorded. Unchecking events
     * never change checkedButton.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (!isChecked) {
            return;
        }
        if (checkedButton != null && checkedButton != buttonView) {
            checkedButton.setChecked(false);
        }
        checkedButton = (RadioButton) buttonView;
    };

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Runs after super.addView, so the child is already in the group when it is scanned.
        // Buttons added into a nested layout later are not scanned.
        bindRadioButtons(child);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Forgets the checked button, so a removed button is not unchecked when a new one is
        // checked.
        checkedButton = null;
    }

    private void bindRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            // This replaces any OnCheckedChangeListener set on the button earlier.
            radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            if (radioButton.isChecked()) {
                // A button that arrives already checked goes through the listener as if the user
                // had checked it. It becomes checkedButton and unchecks the previous one.
                onCheckedChangeListener.onCheckedChanged(radioButton, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                bindRadioButtons(viewGroup.getChildAt(i));
            }
        }
    }
}
