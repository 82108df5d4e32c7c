// Stand-in for the city picker library (JDCityPicker): only what this app calls.
package com.lljjcoder.style.cityjd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A panel at the bottom of the activity's window listing the provinces of CityData; a tap on a
 * province lists its cities, a tap on a city its districts, and a tap on a district closes the
 * panel and reports the three. "取消" or a tap outside the panel closes it and reports a cancel.
 */
public class JDCityPicker {
    private Context context;
    private OnCityItemClickListener listener;
    private FrameLayout layer;
    private TextView pathView;
    private LinearLayout listView;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The config is ignored, so the panel always steps province, city, district; the library
     * applies the config's show type and styling.
     */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Activity activity = findActivity(context);
        if (activity == null || layer != null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x80000000);
        layer.setOnClickListener(v -> cancel());

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setPadding(padding, padding, padding, padding);
        pathView = new TextView(activity);
        pathView.setTextSize(16);
        pathView.setTextColor(Color.BLACK);
        titleBar.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setTextSize(16);
        cancelView.setTextColor(0xFF1976D2);
        cancelView.setOnClickListener(v -> cancel());
        titleBar.addView(cancelView);
        panel.addView(titleBar);

        ScrollView scrollView = new ScrollView(activity);
        listView = new LinearLayout(activity);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        panel.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));

        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        try {
            showProvinces(new JSONArray(CityData.JSON));
        } catch (JSONException e) {
            throw new IllegalStateException("城市数据有误", e);
        }
    }

    private void showProvinces(JSONArray provinces) throws JSONException {
        pathView.setText("请选择");
        listView.removeAllViews();
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            addRow(province.getString("name"), () -> showCities(province));
        }
    }

    private void showCities(JSONObject province) throws JSONException {
        String provinceName = province.getString("name");
        pathView.setText(provinceName + " 请选择");
        listView.removeAllViews();
        JSONArray cities = province.getJSONArray("city");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            addRow(city.getString("name"), () -> showDistricts(provinceName, city));
        }
    }

    private void showDistricts(String provinceName, JSONObject city) throws JSONException {
        String cityName = city.getString("name");
        pathView.setText(provinceName + " " + cityName + " 请选择");
        listView.removeAllViews();
        JSONArray districts = city.getJSONArray("area");
        for (int i = 0; i < districts.length(); i++) {
            String districtName = districts.getString(i);
            addRow(districtName, () -> {
                dismiss();
                if (listener != null) {
                    // These beans carry only names, while the library's beans also carry ids.
                    listener.onSelected(new ProvinceBean(provinceName), new CityBean(cityName), new DistrictBean(districtName));
                }
            });
        }
    }

    private void addRow(String name, Step onClick) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(listView.getContext());
        row.setText(name);
        row.setTextSize(16);
        row.setTextColor(0xFF333333);
        row.setPadding(padding * 2, padding, padding * 2, padding);
        row.setOnClickListener(v -> {
            try {
                onClick.run();
            } catch (JSONException e) {
                throw new IllegalStateException("城市数据有误", e);
            }
        });
        listView.addView(row);
    }

    private void cancel() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void dismiss() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private interface Step {
        void run() throws JSONException;
    }
}
