/*
 * Builds a statistics screen that, on creation, sends seven independent requests keyed by the
 * logged-in user's code and renders each reply into its own text view or chart. Each request runs
 * on the RxJava io scheduler and delivers on the main thread. There its success callback stores
 * the reply in a field and calls the matching chart builder, which reads that field and also
 * captures it in axis label formatters. Bar and line charts place item i at x = i + 1 on an axis
 * from 0 to size + 1, so a formatter can map a rounded x back to index x - 1. Pie charts turn
 * counts into percentages of their total. All error callbacks share one flag, so at most one error
 * dialog appears per activity instance.
 */
package com.raltetix.pixpro.ui.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.statistics.ChartVO;
import com.raltetix.pixpro.databinding.StatisticsActivityBinding;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class StatisticsActivity extends BaseActivity<AndroidViewModel> {

    private static final String TAG = "StatisticsActivity";

    /**
     * Starts this screen from any context with no extras, so what it shows depends only on the
     * logged-in user info read in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        context.startActivity(intent);
    }

    private StatisticsActivityBinding bindingView;
    /**
     * Filled in a fixed order by initConstitutionData; that order sets each bar's x position and
     * the name the x-axis formatter returns for it.
     */
    List<CharacterCurve> constitutionList;

    private Context mContext;
    /**
     * Read once in onCreate, before any request is sent; every request method passes it as the
     * user key.
     */
    String userCode;
    /**
     * Each of these lists is null until its request succeeds; the success callback assigns it just
     * before calling the chart builder that reads it.
     */
    List<ChartVO> lineVOList;
    List<ChartVO> matrimonyVOList;
    List<ChartVO> ageVOList;
    List<ChartVO> jobVOList;
    List<ChartVO> sexVOList;
    /**
     * Shared text and legend form size for every chart on this screen.
     */
    private int textSize = 16;
    /**
     * Shared by all seven error callbacks; once the first failure sets it, later failures show
     * nothing. Callbacks observe on the main thread, so only that thread reads and writes the
     * flag.
     */
    private boolean errorAlertShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics_activity);
        // Every chart and view reference below comes from this binding's view tree.
        bindingView = DataBindingUtil.setContentView(this, R.layout.statistics_activity);

        mContext = this;
        errorAlertShown = false;
        bindingView.tvTime.setText(DateUtils.getNowDateTime());
        bindingView.back.setOnClickListener(v -> finishAfterTransition());
        // Must be assigned before the init calls below, because each request reads the field when
        // it is built.
        userCode = DeviceInfoUtil.getLoginUserInfo().getUserCode();
        int defaultColor = getColor(R.color.colorSecondary);
        // Each chart shows this no-data text and color until setData is called. A chart whose
        // builder returns early (a pie with a zero total, or the job chart with no non-blank
        // labels) keeps showing it.
        bindingView.bar.setNoDataText("未检索到数据");
        bindingView.bar.setNoDataTextColor(defaultColor);
        bindingView.line.setNoDataText("未检索到数据");
        bindingView.line.setNoDataTextColor(defaultColor);
        bindingView.pieMatrimony.setNoDataText("未检索到数据");
        bindingView.pieMatrimony.setNoDataTextColor(defaultColor);
        bindingView.barAge.setNoDataText("未检索到数据");
        bindingView.barAge.setNoDataTextColor(defaultColor);
        bindingView.barJob.setNoDataText("未检索到数据");
        bindingView.barJob.setNoDataTextColor(defaultColor);
        bindingView.pieSex.setNoDataText("未检索到数据");
        bindingView.pieSex.setNoDataTextColor(defaultColor);

        // All seven requests start here in this order but can finish in any order. Each one
        // touches only its own field and chart, plus the shared error flag.
        initCheckNum();
        initConstitutionData();
        initLineChartData();
        initMatrimonyData();
        initAgeData();
        initJobData();
        initSexData();
    }

    /**
     * 初始化统计检查次数
     */
    private void initCheckNum() {
        DeviceInfoUtil.getLoginUserInfo();
        // On success, the check count arrives as an Integer and is written as its decimal string
        // into checkNum.
        Network.getStatisticsApi().getCheckNum(userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Integer>>() {
                    @Override
                    protected void success(ResData<Integer> res) {
                        bindingView.checkNum.setText(res.getData().toString());
                    }

                    @Override
                    protected void error(BusinessException e) {
                        // Only the first failure across all requests on this screen opens an
                        // alert; the rest are silent.
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });
    }

    private void initConstitutionData() {
        // The list is rebuilt on each call. These nine names are both the query filter and, in
        // this order, the bars from x = 1 to x = 9.
        constitutionList = new ArrayList<>();
        constitutionList.add(new CharacterCurve("平和质"));
        constitutionList.add(new CharacterCurve("气郁质"));
        constitutionList.add(new CharacterCurve("特禀质"));
        constitutionList.add(new CharacterCurve("气虚质"));
        constitutionList.add(new CharacterCurve("阳虚质"));
        constitutionList.add(new CharacterCurve("阴虚质"));
        constitutionList.add(new CharacterCurve("痰湿质"));
        constitutionList.add(new CharacterCurve("湿热质"));
        constitutionList.add(new CharacterCurve("血瘀质"));
        // Joins the names with commas into one parameter, for example three names A, B, C become
        // "A,B,C". The reply is a map from name to count.
        String constitutionNames = StringUtils.join(
                constitutionList.stream().map(CharacterCurve::getCharacterName).toArray(),
                ","
        );
        Network.getStatisticsApi().getConstitutionNum(userCode, constitutionNames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Map<String, Long>>>() {
                    @Override
                    protected void success(ResData<Map<String, Long>> res) {
                        for (CharacterCurve ele: constitutionList) {
                            // Looks up each curve's count by its own name in the reply map and
                            // stores it as the value initBarChart uses for the bar height.
                            ele.setCharacterCurveSortNum(res.getData().get(ele.getCharacterName()));
                        }
                        // Built only after every curve has its count, since the chart reads all
                        // nine at once.
                        initBarChart();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });

    }

    /**
     * 体质分布
     */
    private void initBarChart() {

        // 构建数据
        List<BarEntry> entries = new ArrayList<>();
        // Item i goes at x = i + 1: the first name at x = 1 and the ninth at x = 9. This leaves an
        // empty unit at each end of the 0 to size + 1 axis.
        for (int i = 0; i < constitutionList.size(); i++) {
            int xValue = i + 1;
            entries.add(new BarEntry(xValue, constitutionList.get(i).getCharacterCurveSortNum()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "体质分布");
        BarData barData = new BarData(dataSet);

        bindingView.bar.setData(barData);

        // 底部留白
        bindingView.bar.setExtraBottomOffset(10f);

        // 设置图例字体大小
        Legend legend = bindingView.bar .getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setTextSize(textSize);      // 字体大小
        legend.setFormSize(textSize);      // 标识图形大小

        // 隐藏网格线
        XAxis xAxis = bindingView.bar .getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(textSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置 X 轴标签为体质名称
        xAxis.setValueFormatter((value, axis) -> {
            // Reverses the x mapping: a label at 3.0 rounds to 3 and returns the name at index 2.
            // Positions 0 and 10 fall outside 1..9 and get an empty label.
            int index = Math.round(value);
            if (index > 0 && index <= constitutionList.size()) {
                return constitutionList.get(index - 1).getCharacterName();
            }
            return "";
        });

        // 基础配置
        xAxis.setAxisMinimum(0f);
        // With nine curves the axis runs from 0 to 10, one unit past the last bar.
        xAxis.setAxisMaximum(constitutionList.size() + 1);
        xAxis.setLabelRotationAngle(-30f);

        // 确保显示所有标签
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // Asks for size + 1 labels without forcing them. With granularity 1, this aims at one
        // label per integer position from 0 to 10.
        xAxis.setLabelCount(constitutionList.size() + 1, false);

        // 配置 Y 轴
        bindingView.bar.getAxisRight().setEnabled(false); // 禁用右侧轴

        // 配置描述和网格
        bindingView.bar.getDescription().setEnabled(false); // 禁用图表描述
        YAxis yAxis = bindingView.bar.getAxisLeft();
        yAxis.setDrawGridLines(false); // 禁用Y轴网格线
        yAxis.setTextSize(textSize);
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(1f);
        // The axis starts at zero so bar heights stay proportional to the counts.
        yAxis.setAxisMinimum(0f); // 设置最小值

        // 配置柱状图样式
        dataSet.setColor(getColor(R.color.bar_orange)); // 设置颜色
        // 自定义数据标签格式（四舍五入整数）
        dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // Bar value labels are rounded to whole numbers, for example 12.0 is drawn as "12".
            return String.valueOf(Math.round(value));
        });

        // 刷新图表
        bindingView.bar.notifyDataSetChanged();
        bindingView.bar.invalidate();
        bindingView.bar.animateY(1000); // 添加动画效果
    }

    /**
     * 初始化检查次数折线图
     */
    private void initLineChartData() {
        // Each ChartVO in the reply pairs an x label (getxValue) with a count (getyValue).
        Network.getStatisticsApi().getCheckStatistics(userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<ChartVO>>>() {
                    @Override
                    protected void success(ResData<List<ChartVO>> res) {
                        // Must be assigned before initLineChart runs, because both the entries and
                        // the x-axis formatter set in initXAxis read this field.
                        lineVOList = res.getData();
                        initLineChart();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });
    }

    private void initLineChart() {
        List<Entry> yList = new ArrayList<>();
        // Same 1-based placement as the bar charts: the first record sits at x = 1 and is labelled
        // by the formatter in initXAxis.
        for (int i = 0; i < lineVOList.size(); i++) {
            // 折线图x轴坐标是数字，我们在下面指定坐标label样式，这里只用数字代替
            int xValue = i + 1;
            yList.add(new Entry(xValue, lineVOList.get(i).getyValue()));
        }
        bindingView.line.getLegend().setEnabled(false);
        // 定义最终的图标数据
        LineDataSet dataSet = new LineDataSet(yList, "");
        LineData lineData = new LineData(dataSet);
        bindingView.line.setData(lineData);
        bindingView.line.animateX(600);

        // 禁用右侧Y轴
        bindingView.line.getAxisRight().setEnabled(false);

        // 定义图表描述
        Description description = bindingView.line.getDescription();
        description.setEnabled(false);
        description.setText("这是修改那串英文的方法");
        description.setTextSize(20f);           // 文字大小
        description.setTextColor(Color.RED);   // 红色
        bindingView.line.setDescription(description);

        // 配置X轴样式
        initXAxis();

        // 配置Y轴样式
        initYAxis();

        // Adds extra padding below the chart, under the x labels that initXAxis rotates by -30
        // degrees.
        bindingView.line.setExtraBottomOffset(10f);

        // 定义线样式
        dataSet.setColor(CommonUtils.getColor(R.color.statistics_check_record_line_chart_line_color));          // 线条颜色
        dataSet.setLineWidth(2f);             // 线条粗细
        dataSet.setCircleColor(CommonUtils.getColor(R.color.statistics_check_record_line_chart_circle_color)); // 圆点颜色
        dataSet.setCircleRadius(4f);          // 圆点大小
        dataSet.setDrawCircleHole(false);     // 不设置中心点（让点变为实心圆）

        // 设置数据标签样式
        dataSet.setValueTextSize(14); // 字体大小14sp

        // Point labels are rounded to whole numbers, for example 7.0 is shown as "7".
        dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // 将浮点值转为整数显示
            return String.valueOf(Math.round(value));
        });

        // 刷新图表
        bindingView.line.notifyDataSetChanged();
        bindingView.line.invalidate();

        // 设置动画效果
        bindingView.line.animateXY(1000, 1000); // 横轴和纵轴动画
    }

    /**
     * Styles the line chart's x axis. It is called only from initLineChart, once lineVOList has
     * been set, because its formatter and maximum depend on that list.
     */
    private void initXAxis() {
        XAxis xAxis = bindingView.line.getXAxis();

        // 修改虚线样式
        xAxis.enableGridDashedLine(10f, 10f, 0f); // 实线间隔10像素，空白间隔10像素
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(getColor(R.color.colorBlue)); // X轴主线颜色
        xAxis.setAxisLineWidth(2f);                     // X轴主线粗细

        xAxis.setTextSize(textSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴显示在底部
        // 自定义X轴标签
        xAxis.setValueFormatter((value, axis) -> {
            // With two records, x = 1 shows the first record's x label and x = 2 the second's.
            // Positions 0 and 3 are outside 1..2 and stay blank.
            int index = Math.round(value);
            if (index > 0 && index <= lineVOList.size()) {
                return lineVOList.get(index - 1).getxValue();
            }
            return "";
        });
        // The maximum is size + 1 and the minimum below is 0, so every point has one empty unit on
        // each side.
        xAxis.setAxisMaximum(lineVOList.size() + 1);

        //限定坐标轴范围
        xAxis.setAxisMinimum(0);
        //数据条目倾斜一定的角度
        xAxis.setLabelRotationAngle(-30f);
        xAxis.setGranularityEnabled(true); // 允许设置轴的间隔粒度
        xAxis.setGranularity(1f);         // 1f表示每个刻度间隔1个单位
    }

    /**
     * Styles the line chart's left y axis. The right axis is disabled in initLineChart, so this is
     * the only y scale shown.
     */
    private void initYAxis() {
        YAxis yAxis = bindingView.line.getAxisLeft(); // 获取左侧Y轴（主要显示轴）

        // 修改虚线样式
        yAxis.enableGridDashedLine(10f, 10f, 0f); // 实线间隔10像素，空白间隔10像素
        yAxis.setDrawGridLines(true);                 // 显示网格线

        yAxis.setAxisLineColor(getColor(R.color.colorBlue)); // Y轴主线颜色
        yAxis.setAxisLineWidth(2f);                     // Y轴主线粗细
        yAxis.setTextSize(textSize);
        yAxis.setAxisMinimum(0f); // 设置Y轴最小值

        // A granularity of 1 keeps the y ticks at whole counts.
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(1f);
    }

    /**
     * 婚姻状态
     */
    private void initMatrimonyData() {
        // Sends the four marital status names as one comma-separated filter. Slices are drawn in
        // the order the reply lists them.
        Network.getStatisticsApi().getMatrimonyData(userCode, "未婚,已婚,离异,丧偶")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<ChartVO>>>() {
                    @Override
                    protected void success(ResData<List<ChartVO>> res) {
                        matrimonyVOList = res.getData();
                        initPieChartMatrimony();
                    }
                    @Override
                    protected void error(BusinessException e) {
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });
    }

    /**
     * 初始化饼状图
     */
    private void initPieChartMatrimony() {
        // 准备数据：婚恋情况+人数
        Float total = 0f;
        // Sums all counts first; this total is the denominator for every slice's percentage.
        for (ChartVO ele: matrimonyVOList) {
            total += ele.getyValue();
        }
        // 数量为0直接提前返回
        if (total == 0f) {
            // Returning before setData leaves the chart on its no-data text. It also keeps the
            // division below from ever using a zero total.
            return;
        }
        // 将饼图个数转换为百分比
        List<PieEntry> pieEntries = new ArrayList<>();
        Float count;
        for (ChartVO ele: matrimonyVOList) {
            count  = ele.getyValue();
            // Zero counts are skipped so they get no slice and no legend entry. For example,
            // counts 3, 1, 0, 0 give a total of 4 and two slices.
            if (count == 0f) {
                continue;
            }
            // The stored value is a percentage: in the example above, 3 / 4 * 100 = 75 and 1 / 4 *
            // 100 = 25, labelled with the record's x value.
            pieEntries.add(new PieEntry(count / total * 100, ele.getxValue()));
        }
        PieChart pieChart = bindingView.pieMatrimony;
        // 在创建PieData之前配置标签样式

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);  // 垂直顶部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); // 水平靠右
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);  // 旋转为垂直方向
        legend.setTextSize(textSize);      // 字体大小
        legend.setFormSize(textSize);      // 标识图形大小
        // 创建PieDataSet并设置数据
        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        // 配置颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are taken by slice position, not by status. Because zero slices are skipped, a
        // status's color shifts when an earlier status has no count.
        colors.add(getColor(R.color.bar_orange));
        colors.add(getColor(R.color.colorAccent));
        colors.add(getColor(R.color.colorBlue));
        colors.add(getColor(R.color.gray));

        dataSet.setColors(colors);

        // 创建PieData并设置到饼图
        PieData pieData = new PieData(dataSet);

        // 配置饼图其他样式
        Description description = new Description();
        description.setText(""); // 清空默认描述文本
        pieChart.setDescription(description);
        // A zero hole and zero transparent circle draw a full pie instead of a ring.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);

        // 设置百分比格式
        pieData.setDrawValues(true); // 开启数据值显示
        // The entries already hold percentages computed above, so this formatter only formats them
        // and adds the percent sign.
        pieData.setValueFormatter(new PercentFormatter()); // 使用百分比格式化器
        // Slice labels are turned off; the x values appear only in the legend.
        pieChart.setDrawEntryLabels(false);
        // 刷新图表
        pieChart.setData(pieData);
        // setData is called here, after all styling, so the chart draws with the final settings
        // and then animates.
        pieChart.animateY(1000); // 1秒动画
    }

    /**
     * 初始化年龄分阶段柱状图
     */
    private void initAgeData() {
        // The reply lists age groups as x labels with counts as y values.
        Network.getStatisticsApi().getAgeData(userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<ChartVO>>>() {
                    @Override
                    protected void success(ResData<List<ChartVO>> res) {
                        ageVOList = res.getData();
                        initBarChartAge();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });
    }

    private void initBarChartAge() {
        // 准备数据：年龄段+人数
        // 去除空字符
        List<ChartVO> newList = new ArrayList<>();
        // Copies only records with a non-blank x label into a new list. For example, [("", 2),
        // ("A", 5)] becomes [("A", 5)], drawn as one bar at x = 1.
        for (ChartVO ele: ageVOList) {
            if (StringUtils.isBlank(ele.getxValue())) {
                continue;
            }
            newList.add(new ChartVO(
                    ele.getxValue(),
                    ele.getyValue()
            ));
        }
        // 构建数据
        List<BarEntry> entries = new ArrayList<>();
        // Entries are built from the filtered list, so x positions run without gaps over the kept
        // records only.
        for (int i = 0; i < newList.size(); i++) {
            int xValue = i + 1;
            entries.add(new BarEntry(xValue, newList.get(i).getyValue()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "年龄分布");
        BarData barData = new BarData(dataSet);
        bindingView.barAge.setData(barData);

        // 设置图例字体大小
        Legend legend = bindingView.barAge .getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setTextSize(textSize);      // 字体大小
        legend.setFormSize(textSize);      // 标识图形大小

        // 隐藏网格线
        XAxis xAxis = bindingView.barAge .getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(textSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置 X 轴标签为年龄段
        xAxis.setValueFormatter((value, axis) -> {
            int index = Math.round(value);
            // Reads the local filtered list, not ageVOList, so each label index matches the bar
            // positions built above.
            if(index > 0 && index <= newList.size()) {
                return newList.get(index - 1).getxValue();
            }
            return "";
        });

        // 基础配置
        xAxis.setAxisMinimum(0f);
        // The axis spans 0 to kept size + 1, giving one empty unit on each side of the bars.
        xAxis.setAxisMaximum(newList.size() + 1);

        bindingView.barAge.setExtraBottomOffset(10f);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);

        // 配置 Y 轴
        bindingView.barAge.getAxisRight().setEnabled(false); // 禁用右侧轴

        // 配置描述和网格
        bindingView.barAge.getDescription().setEnabled(false); // 禁用图表描述
        YAxis yAxis = bindingView.barAge.getAxisLeft();
        yAxis.setDrawGridLines(false); // 禁用Y轴网格线
        yAxis.setTextSize(textSize);
        yAxis.setAxisMinimum(0f); // 设置最小值
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(1f);         // 1f表示每个刻度间隔1个单位

        // 配置柱状图样式
        dataSet.setColor(getColor(R.color.colorBlue)); // 设置颜色
        // No value labels are drawn over the bars; counts can be read only from the y axis.
        dataSet.setDrawValues(false);

        // 刷新图表
        bindingView.barAge.notifyDataSetChanged();
        bindingView.barAge.invalidate();
        bindingView.barAge.animateY(1000); // 添加动画效果
    }

    /**
     * 初始化职业分布柱状图
     */
    private void initJobData() {
        Network.getStatisticsApi().getJobData(userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<ChartVO>>>() {
                    @Override
                    protected void success(ResData<List<ChartVO>> res) {
                        jobVOList = res.getData();
                        initBarChartJob();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });
    }

    private void initBarChartJob() {
        // 准备数据：职业+人数

        // 去除空字符
        List<ChartVO> newList = new ArrayList<>();
        // Same blank-label filter as the age chart, copied into a local list that the formatter
        // below captures.
        for (ChartVO ele: jobVOList) {
            if (StringUtils.isBlank(ele.getxValue())) {
                continue;
            }
            newList.add(new ChartVO(
                    ele.getxValue(),
                    ele.getyValue()
            ));
        }
        // With no labelled records left, returns before setData, so the chart keeps its no-data
        // text.
        if (newList.size() == 0) {
            return;
        }
        // 构建数据
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            int xValue = i + 1;
            entries.add(new BarEntry(xValue, newList.get(i).getyValue()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        BarData barData = new BarData(dataSet);
        bindingView.barJob.setData(barData);

        // 设置图例字体大小
        Legend legend = bindingView.barJob.getLegend();
        // The legend is hidden, and the dataset label above is empty.
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setTextSize(textSize);      // 字体大小
        legend.setFormSize(textSize);      // 标识图形大小

        // 隐藏网格线
        XAxis xAxis = bindingView.barJob.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(textSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置 X 轴标签为职业名称，超过4个字截断
        xAxis.setValueFormatter((value, axis) -> {
            int index = Math.round(value);
            if (index > 0 && index <= newList.size()) {
                String label = newList.get(index - 1).getxValue();
                // Labels longer than four characters are cut to four plus "...", for example
                // "ABCDEF" becomes "ABCD...". Each Chinese character counts as one.
                if(label.length() > 4){
                    return label.substring(0, 4) + "...";
                }
                return label;
            }
            return "";
        });

        // 基础配置
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(newList.size() + 1);

        // 确保显示所有标签
        xAxis.setLabelRotationAngle(-30f);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // Asks for kept size + 1 labels without forcing them, so that each integer position from 0
        // to size + 1 can get its own label.
        xAxis.setLabelCount(newList.size() + 1, false);

        // 配置 Y 轴
        bindingView.barJob.getAxisRight().setEnabled(false); // 禁用右侧轴

        // 配置描述和网格
        bindingView.barJob.getDescription().setEnabled(false); // 禁用图表描述
        YAxis yAxis = bindingView.barJob.getAxisLeft();
        yAxis.setDrawGridLines(false); // 禁用Y轴网格线
        yAxis.setTextSize(textSize);
        yAxis.setAxisMinimum(0f); // 设置最小值
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(1f);         // 1f表示每个刻度间隔1个单位

        // 配置柱状图样式
        dataSet.setColor(getColor(R.color.colorAccent)); // 设置颜色
        // Value labels are hidden, as in the age chart.
        dataSet.setDrawValues(false);

        // 刷新图表
        bindingView.barJob.notifyDataSetChanged();
        bindingView.barJob.invalidate();
        bindingView.barJob.animateY(1000); // 添加动画效果
    }

    /**
     * 初始化性别分布饼图
     */
    private void initSexData() {
        // The reply pairs each sex label with a count. It is rendered with the same percentage
        // logic as the marital chart.
        Network.getStatisticsApi().getSexData(userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<ChartVO>>>() {
                    @Override
                    protected void success(ResData<List<ChartVO>> res) {
                        sexVOList = res.getData();
                        initPieChartSex();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        if (!errorAlertShown) {
                            errorAlertShown = true;
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), null);
                        }
                    }
                });
    }

    /**
     * 初始化饼状图
     */
    private void initPieChartSex() {
        // 准备数据：性别+人数
        Float total = 0f;
        // Sums the counts so each slice can be shown as its share of the total.
        for (ChartVO ele: sexVOList) {
            total += ele.getyValue();
        }
        // 数量为0直接提前返回
        if (total == 0f) {
            // A zero total leaves the chart on its no-data text and avoids dividing by zero below.
            return;
        }
        // 将饼图个数转换为百分比
        List<PieEntry> pieEntries = new ArrayList<>();
        Float count;

        for (ChartVO ele: sexVOList) {
            count  = ele.getyValue();
            // Zero counts get no slice. For example, counts 6 and 2 give slices of 6 / 8 * 100 =
            // 75 and 2 / 8 * 100 = 25.
            if (count == 0f) {
                continue;
            }
            pieEntries.add(new PieEntry(count / total * 100, ele.getxValue()));
        }
        PieChart pieChart = bindingView.pieSex;
        // 在创建PieData之前配置标签样式

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);  // 垂直顶部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); // 水平靠右
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);  // 旋转为垂直方向
        legend.setTextSize(textSize);      // 字体大小
        legend.setFormSize(textSize);      // 标识图形大小
        // 创建PieDataSet并设置数据
        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        // 配置颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Only two colors are set; by the library's cycling, a third slice would reuse the first
        // color.
        colors.add(getColor(R.color.colorBlue));
        colors.add(getColor(R.color.red));

        dataSet.setColors(colors);

        // 创建PieData并设置到饼图
        PieData pieData = new PieData(dataSet);

        // 配置饼图其他样式
        Description description = new Description();
        description.setText(""); // 清空默认描述文本
        // Unlike the marital chart, the hole radius is not changed here, so this chart keeps its
        // default hole settings.
        pieChart.setDescription(description);

        // 设置百分比格式
        pieData.setDrawValues(true); // 开启数据值显示
        // The entries are already percentages, so the formatter only formats the number and
        // appends the percent sign.
        pieData.setValueFormatter(new PercentFormatter()); // 使用百分比格式化器
        pieChart.setDrawEntryLabels(false);
        // 刷新图表
        pieChart.setData(pieData);
        // setData comes last, after all styling, and is followed by a one-second vertical
        // animation.
        pieChart.animateY(1000); // 1秒动画
    }
}
