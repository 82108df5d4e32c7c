/*
 * Turns a tongue check result, and optionally a previous one, into bordered text tables of tongue
 * features inside a custom LinearLayout. Callers pass both results to setData. It first builds
 * characterVOList from the result's comma-separated name strings, attribute JSON and image URLs,
 * then rebuilds the feature table in layout1 from that list. Each table row is a horizontal
 * LinearLayout of weighted TextViews, with one-pixel TextViews drawn as grid lines between cells
 * and rows. A detected value is drawn red when it differs from the reference value at the same
 * index in healthyCharacters. initTable2 and initTable3 fill layout2 and layout3 with per-region
 * HSV grids; they read checkResult and characterVOList, so they depend on setData having run
 * first.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.AreaColorResult;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.TongueAttr;
import com.raltetix.pixpro.data.model.check.report.CharacterVO;
import com.raltetix.pixpro.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckReportTongueCharacterView extends LinearLayout {
    private OnClickRightListener onClickRightListener;
    private List<CheckReportTongueCharacterCardView> cardViewList;
    /**
     * Recomputed by each initCharacterVOList call. It is true only when the latest setData
     * received a non-null previous result, and it gates every setLastCheckCharacter call.
     */
    boolean hasLast = false;
    /**
     * Holds twelve entries in the fixed order initCharacterVOList builds them. The table code
     * reads entries by position: 0 "舌色", 1 "苔色", 2 to 6 the first merged group, 7 to 9 the second,
     * and 10 onward as single rows. Reordering the builds shifts every row.
     */
    List<CharacterVO> characterVOList;
    /**
     * Reference value for each row, aligned by index with characterVOList. Row i is grey only when
     * its detected text equals healthyCharacters[i] exactly, so both must keep the same order and
     * this array must cover every index the tables read.
     */
    private String[] healthyCharacters = {"淡红舌", "白苔", "未见点刺", "未见瘀斑瘀点", "未见裂纹", "正常", "未见齿痕", "薄苔", "正常", "未见剥落", "润", "舌下正常"};
    /**
     * Tokens that getShowValue drops before display. Each comma-separated token is matched
     * exactly.
     */
    private String[] notShow = {"点刺", "瘀点", "瘀斑", "裂纹", "齿痕", "剥落", "无苔", "少苔", "薄苔", "厚苔", "腐", "腻"};
    /**
     * Current and previous results stored by setData. lastCheckResult may be null, and then no
     * comparison data is built.
     */
    private CheckResult checkResult, lastCheckResult;
    /**
     * Parsed from the current result's attribute JSON. Gson returns null for null JSON, which
     * getTongueAttr treats the same as an empty list.
     */
    private List<TongueAttr> tongueAttrList;
    private List<TongueAttr> lastTongueAttrList;
    /**
     * Containers from the inflated layout that hold the three tables: the feature table, the
     * tongue-colour HSV grid and the coating-colour HSV grid.
     */
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;

    public CheckReportTongueCharacterView(Context context) {
        this(context, null);
    }

    public CheckReportTongueCharacterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportTongueCharacterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated layout to this view lets the findViewById calls below find its
        // children. The layout must therefore define layout1, layout2 and layout3.
        LayoutInflater.from(context).inflate(R.layout.check_report_tongue_character_view, this, true);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
    }

    private void initCardData() {
        // Clearing first lets setData be called repeatedly without stacking copies of the table,
        // since initTable1 only appends.
        layout1.removeAllViews();
        initTable1(characterVOList.size());
    }

    /**
     * 初始化表格1：辨识维度
     *
     * @param characterSize 入参：characterVOList.size()
     */
    private void initTable1(int characterSize) {
        //第一行：表头-----------------------------------------------------------
        LinearLayout linearLayout1 = new LinearLayout(getContext());
        // The header has three columns of weight 2 each, 6 in total. Every data row uses the same
        // 2/2/2 split so the columns line up, and the merged groups built by dealMergeRow also add
        // up to 6.
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        // A horizontal rule goes before the header and after every row. Vertical rules sit at both
        // edges and between cells, giving each row a closed border.
        layout1.addView(getHorizonLine(1));
        linearLayout1.addView(getVerticalLine(1));
        linearLayout1.addView(getContentText("辨识维度", Color.BLACK, 2));
        linearLayout1.addView(getVerticalLine(1));
        linearLayout1.addView(getContentText("检测结果", Color.BLACK, 2));
        linearLayout1.addView(getVerticalLine(1));
        linearLayout1.addView(getContentText("参考值", Color.BLACK, 2));
        linearLayout1.addView(getVerticalLine(1));
        layout1.addView(linearLayout1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout1.addView(getHorizonLine(1));

        //第0,1行---------------------------------------------------------------
        for (int i = 0; i < 2; i++) {
            // Rows 0 and 1 are built on their own because row 0 carries the extra tongue-tip note
            // and both sit above the merged groups. Index i reads both characterVOList and
            // healthyCharacters.
            LinearLayout linearLayout = new LinearLayout(getContext());
            CharacterVO characterVO = characterVOList.get(i);
            String healthyCharacter = healthyCharacters[i];
            String realCharacter = characterVO.getCharacterNames();

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(getVerticalLine(1));
            linearLayout.addView(getContentText(characterVO.getTitle(), Color.GRAY, 2));
            linearLayout.addView(getVerticalLine(1));
            // The colour is chosen before the tip suffix is appended, so the suffix alone never
            // turns a matching row red. For example, detected "淡红舌" with "舌尖红" among its
            // attributes stays grey and reads "淡红舌（舌尖红）".
            int textColor = healthyCharacter.equals(realCharacter) ? Color.GRAY : Color.RED;
            //舌色行附加舌尖红提示
            if (i == 0 && characterVO.getAttrNames().contains("舌尖红")) {
                realCharacter = realCharacter + "（舌尖红）";
            }
            linearLayout.addView(getContentText(realCharacter, textColor, 2));
            linearLayout.addView(getVerticalLine(1));
            linearLayout.addView(getContentText(healthyCharacter, Color.GRAY, 2));
            linearLayout.addView(getVerticalLine(1));
            layout1.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout1.addView(getHorizonLine(1));
        }

        //第2-6行、第7-9行合并显示
        dealMergeRow(2, "舌形", 2, 6);
        dealMergeRow(2, "苔质", 7, 9);

        //第10行起--------------------------------------------------------------
        for (int i = 10; i < characterSize; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            CharacterVO characterVO = characterVOList.get(i);
            String healthyCharacter = healthyCharacters[i];
            String realCharacter = characterVO.getCharacterNames();

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(getVerticalLine(1));
            linearLayout.addView(getContentText(characterVO.getTitle(), Color.GRAY, 2));
            linearLayout.addView(getVerticalLine(1));
            linearLayout.addView(getContentText(realCharacter, healthyCharacter.equals(realCharacter) ? Color.GRAY : Color.RED, 2));
            linearLayout.addView(getVerticalLine(1));
            linearLayout.addView(getContentText(healthyCharacter, Color.GRAY, 2));
            linearLayout.addView(getVerticalLine(1));
            layout1.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout1.addView(getHorizonLine(1));
        }
    }

    /**
     * 合并行处理： 舌形、苔质
     *
     * @param columnCount   列数
     * @param title         标题名称
     * @param startRowIndex 起始行索引
     * @param endRowIndex   结束行索引
     */
    private void dealMergeRow(int columnCount, String title, int startRowIndex, int endRowIndex) {
        LinearLayout mainLinearLayout = new LinearLayout(getContext());

        mainLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLinearLayout.addView(getVerticalLine(1));

        LinearLayout mainLayout1 = new LinearLayout(getContext());
        // With columnCount 2, the group title slot gets weight 2 / 2 = 1 and the row block below
        // gets 2 * 3 - 1 = 5, a total of 6 like the other rows. Inside each sub-row the sub-title
        // takes 1 and the result and reference take 2 each, again 5, so the result and reference
        // columns line up with the rows above. The title slot's MATCH_PARENT height lets it
        // stretch over all the sub-rows.
        mainLayout1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, columnCount / 2));
        mainLayout1.addView(getMergeText(title, Color.GRAY));
        mainLayout1.addView(getVerticalLine(1));
        mainLinearLayout.addView(mainLayout1);

        LinearLayout mainLayout2 = new LinearLayout(getContext());
        mainLayout2.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, columnCount * 3 - (columnCount / 2)));
        LinearLayout mainLayout2LinearLayout = new LinearLayout(getContext());
        mainLayout2LinearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = startRowIndex; i <= endRowIndex; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            CharacterVO characterVO = characterVOList.get(i);
            String healthyCharacter = healthyCharacters[i];
            String realCharacter = characterVO.getCharacterNames();

            linearLayout.addView(getContentText(characterVO.getTitle(), Color.GRAY, columnCount / 2));
            linearLayout.addView(getVerticalLine(1));
            // Same grey-or-red rule as the single rows: only an exact match with the reference
            // stays grey.
            if (healthyCharacter.equals(realCharacter)) {
                linearLayout.addView(getContentText(realCharacter, Color.GRAY, columnCount));
            } else {
                linearLayout.addView(getContentText(realCharacter, Color.RED, columnCount));
            }
            linearLayout.addView(getVerticalLine(1));
            linearLayout.addView(getContentText(healthyCharacter, Color.GRAY, columnCount));
            linearLayout.addView(getVerticalLine(1));
            mainLayout2LinearLayout.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Separators go only between sub-rows. The line after the last sub-row is added once
            // below the whole group in layout1, which avoids a doubled border.
            if (i < endRowIndex) {
                mainLayout2LinearLayout.addView(getHorizonLine(1));
            }
        }
        mainLayout2.addView(mainLayout2LinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLinearLayout.addView(mainLayout2);

        layout1.addView(mainLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout1.addView(getHorizonLine(1));

    }

    private void initTable2() {
        //二级舌色分析hsv的值
        AreaColorResult areaColorResult;
        // Falling back to a new AreaColorResult means the getters below are called on an object
        // rather than on null when the result carries no area colours.
        if (checkResult.getAreaColorResult() != null) {
            areaColorResult = checkResult.getAreaColorResult();
        } else {
            areaColorResult = new AreaColorResult();
        }
        AreaColorResult.Hsv zhi_hsv = areaColorResult.getZhi_hsv();
        AreaColorResult.Color area_zhi_result = areaColorResult.getArea_zhi_result();


        LinearLayout linearLayout1 = new LinearLayout(getContext());
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        layout2.addView(getHorizonLine(1));
        linearLayout1.addView(getVerticalLine(1));
        // Seven header cells of weight 1 each: the row-label column and six tongue regions. In the
        // rows below, j from 1 to 6 selects the region for each cell.
        String[] titles1 = {"颜色空间", "整舌", "舌尖", "舌中", "舌根", "舌左边", "舌右边"};
        for (String title : titles1) {
            linearLayout1.addView(getContentText(title, Color.BLACK));
            linearLayout1.addView(getVerticalLine(1));
        }
        layout2.addView(linearLayout1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout2.addView(getHorizonLine(1));

        String[] titles2 = {"H", "S", "V", "舌色类别"};
        // Rows 0 to 2 show H, S and V through getHsv, using i as the component index. Row 3 shows
        // category text instead: the whole-tongue cell comes from characterVOList.get(0) and the
        // regional cells from area_zhi_result.
        for (int i = 0; i < titles2.length; i++) {
            String title2 = titles2[i];
            LinearLayout linearLayout2 = new LinearLayout(getContext());
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.addView(getVerticalLine(1));
            linearLayout2.addView(getContentText(title2, Color.GRAY));
            linearLayout2.addView(getVerticalLine(1));

            for (int j = 1; j < titles1.length; j++) {
                if (j == 1) {
                    // Whole-tongue column. For the category row it reuses the detected tongue
                    // colour text rather than an area result field.
                    linearLayout2.addView(getContentText(i == 3 ? characterVOList.get(0).getCharacterNames() : getHsv(zhi_hsv.getWhole(), i), Color.GRAY));
                } else if (j == 2) {  //舌尖
                    linearLayout2.addView(getContentText(i == 3 ? area_zhi_result.getTip() : getHsv(zhi_hsv.getTip(), i), Color.GRAY));
                } else if (j == 3) {
                    linearLayout2.addView(getContentText(i == 3 ? area_zhi_result.getCenter() : getHsv(zhi_hsv.getCenter(), i), Color.GRAY));
                } else if (j == 4) {
                    linearLayout2.addView(getContentText(i == 3 ? area_zhi_result.getRoot() : getHsv(zhi_hsv.getRoot(), i), Color.GRAY));
                } else if (j == 5) {
                    linearLayout2.addView(getContentText(i == 3 ? area_zhi_result.getLeft() : getHsv(zhi_hsv.getLeft(), i), Color.GRAY));
                } else {
                    linearLayout2.addView(getContentText(i == 3 ? area_zhi_result.getRight() : getHsv(zhi_hsv.getRight(), i), Color.GRAY));
                }
                linearLayout2.addView(getVerticalLine(1));
            }
            layout2.addView(linearLayout2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout2.addView(getHorizonLine(1));
        }
    }

    private void initTable3() {
        //二级苔色分析hsv的值
        AreaColorResult areaColorResult;
        if (checkResult.getAreaColorResult() != null) {
            areaColorResult = checkResult.getAreaColorResult();
        } else {
            areaColorResult = new AreaColorResult();
        }
        // Same grid as initTable2, built from the coating HSV and coating area result. The
        // whole-tongue category comes from characterVOList.get(1), so the list must already hold
        // at least two entries.
        AreaColorResult.Hsv tai_hsv = areaColorResult.getTai_hsv();
        AreaColorResult.Color area_tai_result = areaColorResult.getArea_tai_result();


        LinearLayout linearLayout1 = new LinearLayout(getContext());
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        layout3.addView(getHorizonLine(1));
        linearLayout1.addView(getVerticalLine(1));
        String[] titles1 = {"颜色空间", "整舌", "舌尖", "舌中", "舌根", "舌左边", "舌右边"};
        for (String title : titles1) {
            linearLayout1.addView(getContentText(title, Color.BLACK));
            linearLayout1.addView(getVerticalLine(1));
        }
        layout3.addView(linearLayout1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout3.addView(getHorizonLine(1));

        String[] titles2 = {"H", "S", "V", "苔色类别"};
        for (int i = 0; i < titles2.length; i++) {
            String title2 = titles2[i];
            LinearLayout linearLayout2 = new LinearLayout(getContext());
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.addView(getVerticalLine(1));
            linearLayout2.addView(getContentText(title2, Color.GRAY));
            linearLayout2.addView(getVerticalLine(1));

            for (int j = 1; j < titles1.length; j++) {
                if (j == 1) {
                    // Whole-tongue column of the coating grid. The category row shows the detected
                    // coating colour text from row 1.
                    linearLayout2.addView(getContentText(i == 3 ? characterVOList.get(1).getCharacterNames() : getHsv(tai_hsv.getWhole(), i), Color.GRAY));
                } else if (j == 2) {  //舌尖
                    linearLayout2.addView(getContentText(i == 3 ? area_tai_result.getTip() : getHsv(tai_hsv.getTip(), i), Color.GRAY));
                } else if (j == 3) {
                    linearLayout2.addView(getContentText(i == 3 ? area_tai_result.getCenter() : getHsv(tai_hsv.getCenter(), i), Color.GRAY));
                } else if (j == 4) {
                    linearLayout2.addView(getContentText(i == 3 ? area_tai_result.getRoot() : getHsv(tai_hsv.getRoot(), i), Color.GRAY));
                } else if (j == 5) {
                    linearLayout2.addView(getContentText(i == 3 ? area_tai_result.getLeft() : getHsv(tai_hsv.getLeft(), i), Color.GRAY));
                } else {
                    linearLayout2.addView(getContentText(i == 3 ? area_tai_result.getRight() : getHsv(tai_hsv.getRight(), i), Color.GRAY));
                }
                linearLayout2.addView(getVerticalLine(1));
            }
            layout3.addView(linearLayout2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout3.addView(getHorizonLine(1));
        }
    }


    /**
     * Returns "" for an empty or null list or an index outside it. Returns "-" when the first
     * three components are all zero, and otherwise the requested component truncated to int. For
     * example, [12.7, 200.3, 150.9] with index 1 gives "200", and [0.0, 0.0, 0.0] gives "-" for
     * every index.
     */
    private String getHsv(List<Double> hsvList, Integer index) {
        if (!CollectionUtils.isEmpty(hsvList) && (index >= 0 && index <= hsvList.size() - 1)) {
            if (hsvList.get(0) == 0 && hsvList.get(1) == 0 && hsvList.get(2) == 0) {
                return "-";
            } else {
                return String.valueOf(hsvList.get(index).intValue());
            }
        } else {
            return "";
        }
    }

    /**
     * Builds a zero-width cell of weight 1, so cells in a row share the width equally; the HSV
     * grids use it. Padding is in pixels and setTextSize(20) is in sp.
     */
    private TextView getContentText(String str, Integer textColor) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(8, 8, 8, 8);
        textView.setTextColor(textColor);
        textView.setTextSize(20);

        return textView;
    }

    /**
     * Same as the two-argument form but uses elementCount as the layout weight, for the 2/2/2 and
     * merged column splits.
     */
    private TextView getContentText(String str, Integer textColor, Integer elementCount) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, elementCount));
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(8, 8, 8, 8);
        textView.setTextColor(textColor);
        textView.setTextSize(20);

        return textView;
    }

    /**
     * Fills its slot in both directions, so the group title is centred across the full height of
     * all merged sub-rows.
     */
    private TextView getMergeText(String str, Integer textColor) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17.0f));
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(8, 8, 8, 8);
        textView.setTextColor(textColor);
        textView.setTextSize(20);

        return textView;
    }


    /**
     * A TextView with only a black background serves as a full-width horizontal rule whose height
     * is given in pixels.
     */
    private TextView getHorizonLine(int height) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setBackgroundColor(Color.BLACK);

        return textView;
    }

    /**
     * A grey rule of the given pixel width that stretches to the height of the row holding it.
     */
    private TextView getVerticalLine(int width) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setBackgroundColor(Color.GRAY);

        return textView;
    }

    /**
     * Order matters here: initCharacterVOList must fill characterVOList before initCardData reads
     * it. newCheckResult must be non-null because its getters are called immediately, while
     * newLastCheckResult may be null.
     */
    public void setData(CheckResult newCheckResult, CheckResult newLastCheckResult) {
        checkResult = newCheckResult;
        lastCheckResult = newLastCheckResult;
        initCharacterVOList();
        initCardData();
    }

    private void initCharacterVOList() {
        // Builds twelve CharacterVOs in a fixed order, one per feature, from the current result.
        // When hasLast is true, each one gets a matching VO for the previous check. Detected text
        // is filtered through getShowValue, found by a keyword test or picked by getSplitValue,
        // and falls back to a default text when nothing is found.
        tongueAttrList = new Gson().fromJson(checkResult.getTongueAttrsJson(), new TypeToken<List<TongueAttr>>() {
        }.getType());
        String shapeNames = checkResult.getShapeOfTongueNames();
        // StringUtils.split returns null for null input and drops empty tokens, and
        // ArrayUtils.contains returns false for a null array. Missing shape names therefore send
        // every shape keyword test below to its "未见" text.
        String[] shapeNamesSplitArr = StringUtils.split(shapeNames, ",");
        String[] lastShapeNamesSplitArr = null;
        // Reset on every call, so an earlier non-null previous result does not leave hasLast true.
        hasLast = false;
        if (lastCheckResult != null) {
            hasLast = true;
            lastTongueAttrList = new Gson().fromJson(lastCheckResult.getTongueAttrsJson(), new TypeToken<List<TongueAttr>>() {
            }.getType());
            lastShapeNamesSplitArr = StringUtils.split(lastCheckResult.getShapeOfTongueNames(), ",");
        }

        characterVOList = new ArrayList<>();
        // Image type 1 falls back to the split image when the row's own image URL is blank.
        CharacterVO tongueColor = getCharacter(1, "舌色", getTongueImageUrl(checkResult.getOssSheseImgUrl(), checkResult, 1), getShowValue(checkResult.getColorOfTongueNames()), "舌色程度");
        if (hasLast) {
            tongueColor.setLastCheckCharacter(getLastCharacter("舌色", "舌色程度", getTongueImageUrl(lastCheckResult.getOssSheseImgUrl(), lastCheckResult, 1), lastCheckResult.getColorOfTongueNames()));
        }
        characterVOList.add(tongueColor);

        CharacterVO mossColor = getCharacter(2, "苔色", getTongueImageUrl(checkResult.getOssTaiseImgUrl(), checkResult, 1),
                StringUtils.isNotBlank(checkResult.getColorOfMossNames()) ? getShowValue(checkResult.getColorOfMossNames()) : "无苔（见剥苔分析）", "厚白苔位置, 黄苔位置, 黑苔位置,舌中苔色, 舌根苔色, 舌左苔色, 舌右苔色");
        if (hasLast) {
            mossColor.setLastCheckCharacter(getLastCharacter("苔色", "厚白苔位置, 黄苔位置, 黑苔位置,舌中苔色, 舌根苔色, 舌左苔色, 舌右苔色", getTongueImageUrl(lastCheckResult.getOssTaiseImgUrl(), lastCheckResult, 1), StringUtils.isNotBlank(lastCheckResult.getColorOfMossNames()) ? lastCheckResult.getColorOfMossNames() : "无苔（见剥苔分析）"));
        }
        characterVOList.add(mossColor);

        CharacterVO tongueSpike = getCharacter(3, "点刺", getTongueImageUrl(checkResult.getOssPrickImgUrl(), checkResult, 1), ArrayUtils.contains(shapeNamesSplitArr, "点刺") ? "有点刺" : "未见点刺", "点刺程度");
        if (hasLast) {
            tongueSpike.setLastCheckCharacter(getLastCharacter("点刺", "点刺程度", getTongueImageUrl(lastCheckResult.getOssPrickImgUrl(), lastCheckResult, 1), ArrayUtils.contains(lastShapeNamesSplitArr, "点刺") ? "有点刺" : "未见点刺"));
        }
        characterVOList.add(tongueSpike);

        // Uses bit flags: 1 for "瘀斑" and 2 for "瘀点". 3 means both and 0 means neither, and each
        // value maps to its own text. For example, shape names "瘀点,裂纹" give 2 and the text "有瘀点".
        int yubanYudianFlags = 0;
        if (ArrayUtils.contains(shapeNamesSplitArr, "瘀斑")) {
            yubanYudianFlags += 1;
        }
        if (ArrayUtils.contains(shapeNamesSplitArr, "瘀点")) {
            yubanYudianFlags += 2;
        }
        CharacterVO yubanYudian = getCharacter(4, "瘀斑瘀点", getTongueImageUrl(checkResult.getOssYudianImgUrl(), checkResult, 1), yubanYudianFlags == 1 ? "有瘀斑" : yubanYudianFlags == 2 ? "有瘀点" : yubanYudianFlags == 3 ? "有瘀斑、有瘀点" : "未见瘀斑瘀点", "瘀点");
        if (hasLast) {
            int lastYubanYudianFlags = (ArrayUtils.contains(lastShapeNamesSplitArr, "瘀斑") ? 1 : 0) + (ArrayUtils.contains(lastShapeNamesSplitArr, "瘀点") ? 2 : 0);
            yubanYudian.setLastCheckCharacter(getLastCharacter("瘀斑瘀点", "瘀点", getTongueImageUrl(lastCheckResult.getOssYudianImgUrl(), lastCheckResult, 1), lastYubanYudianFlags == 1 ? "有瘀斑" : lastYubanYudianFlags == 2 ? "有瘀点" : lastYubanYudianFlags == 3 ? "有瘀斑、有瘀点" : "未见瘀斑瘀点"));
        }
        characterVOList.add(yubanYudian);

        CharacterVO liewen = getCharacter(5, "裂纹", getTongueImageUrl(checkResult.getOssLiewenImgUrl(), checkResult, 1), ArrayUtils.contains(shapeNamesSplitArr, "裂纹") ? "有裂纹" : "未见裂纹", "裂纹");
        if (hasLast) {
            liewen.setLastCheckCharacter(getLastCharacter("裂纹", "裂纹", getTongueImageUrl(lastCheckResult.getOssLiewenImgUrl(), lastCheckResult, 1), ArrayUtils.contains(lastShapeNamesSplitArr, "裂纹") ? "有裂纹" : "未见裂纹"));
        }
        characterVOList.add(liewen);

        // getShowValue strips the notShow keywords, so only other shape names remain. For example,
        // "点刺,裂纹" becomes "" and the row shows "正常".
        String shapeValue = StringUtils.isNotBlank(checkResult.getShapeOfTongueNames()) ? getShowValue(checkResult.getShapeOfTongueNames()) : "";
        CharacterVO shape = getCharacter(6, "胖瘦", getTongueImageUrl(checkResult.getOssShexingImgUrl(), checkResult, 1), StringUtils.isNotBlank(shapeValue) ? shapeValue : "正常", "");
        if (hasLast) {
            String lastShapeValue = StringUtils.isNotBlank(lastCheckResult.getShapeOfTongueNames()) ? getShowValue(lastCheckResult.getShapeOfTongueNames()) : "";
            shape.setLastCheckCharacter(getLastCharacter("胖瘦", "", getTongueImageUrl(lastCheckResult.getOssShexingImgUrl(), lastCheckResult, 1), StringUtils.isNotBlank(lastShapeValue) ? lastShapeValue : "正常"));
        }
        characterVOList.add(shape);

        // Image type 3 makes the fallback the rectangle image rather than the split image.
        CharacterVO dentition = getCharacter(7, "齿痕", getTongueImageUrl(checkResult.getOssToothtraceImgUrl(), checkResult, 3), ArrayUtils.contains(shapeNamesSplitArr, "齿痕") ? "有齿痕" : "未见齿痕", "齿痕");
        if (hasLast) {
            dentition.setLastCheckCharacter(getLastCharacter("齿痕", "齿痕", getTongueImageUrl(lastCheckResult.getOssToothtraceImgUrl(), lastCheckResult, 3), ArrayUtils.contains(lastShapeNamesSplitArr, "齿痕") ? "有齿痕" : "未见齿痕"));
        }
        characterVOList.add(dentition);

        String[] moss_bo_hou = {"薄苔", "厚苔"};
        // getSplitValue keeps the last matching keyword, so names containing both "薄苔" and "厚苔"
        // yield "厚苔". When neither is found the row defaults to "薄苔".
        String moss_bo_hou_result = getSplitValue(checkResult.getMossNames(), moss_bo_hou);
        CharacterVO moss_bo_hou1 = getCharacter(8, "厚薄", getTongueImageUrl(checkResult.getOssSplitImgUrl(), checkResult, 1), StringUtils.isNotBlank(moss_bo_hou_result) ? moss_bo_hou_result : "薄苔", "苔厚程度");
        if (hasLast) {
            String last_moss_bo_hou_result = getSplitValue(lastCheckResult.getMossNames(), moss_bo_hou);
            moss_bo_hou1.setLastCheckCharacter(getLastCharacter("厚薄", "苔厚程度", getTongueImageUrl(lastCheckResult.getOssSplitImgUrl(), lastCheckResult, 1), StringUtils.isNotBlank(last_moss_bo_hou_result) ? last_moss_bo_hou_result : "薄苔"));
        }
        characterVOList.add(moss_bo_hou1);


        String[] rot_ni = {"腐", "腻"};
        // With both "腐" and "腻" present, "腻" wins because it is later in rot_ni. When neither is
        // found the row shows "正常".
        String rot_ni_result = getSplitValue(checkResult.getMossNames(), rot_ni);
        CharacterVO rot_ni1 = getCharacter(9, "腐腻", getTongueImageUrl(checkResult.getOssSplitImgUrl(), checkResult, 1), StringUtils.isNotBlank(rot_ni_result) ? rot_ni_result : "正常", "腻苔");
        if (hasLast) {
            String last_rot_ni_result = getSplitValue(lastCheckResult.getMossNames(), rot_ni);
            rot_ni1.setLastCheckCharacter(getLastCharacter("腐腻", "腻苔", getTongueImageUrl(lastCheckResult.getOssSplitImgUrl(), lastCheckResult, 1), StringUtils.isNotBlank(last_rot_ni_result) ? last_rot_ni_result : "正常"));
        }
        characterVOList.add(rot_ni1);


        String[] boluo_result_array = {"剥落", "无苔", "少苔"};
        // Priority runs from the end of the array: "少苔" wins over "无苔", which wins over "剥落". When
        // none is found the row shows "未见剥落".
        String boluo_result = getSplitValue(checkResult.getMossNames(), boluo_result_array);
        CharacterVO boluo = getCharacter(10, "剥落", getTongueImageUrl(checkResult.getOssBoluoImgUrl(), checkResult, 1), StringUtils.isNotBlank(boluo_result) ? boluo_result : "未见剥落", "剥落位置");
        if (hasLast) {
            String last_boluo_result = getSplitValue(lastCheckResult.getMossNames(), boluo_result_array);
            boluo.setLastCheckCharacter(getLastCharacter("剥落", "剥落位置", getTongueImageUrl(lastCheckResult.getOssBoluoImgUrl(), lastCheckResult, 1), StringUtils.isNotBlank(last_boluo_result) ? last_boluo_result : "未见剥落"));
        }
        characterVOList.add(boluo);


        // This row has no default text: blank body-fluid names produce an empty cell.
        CharacterVO viscosity = getCharacter(11, "津液", getTongueImageUrl(checkResult.getOssSplitImgUrl(), checkResult, 1), getShowValue(checkResult.getBodyfluidNames()), "");
        if (hasLast) {
            viscosity.setLastCheckCharacter(getLastCharacter("津液", "", getTongueImageUrl(lastCheckResult.getOssSplitImgUrl(), lastCheckResult, 1), lastCheckResult.getBodyfluidNames()));
        }
        characterVOList.add(viscosity);


        // Image type 2 falls back to the under-tongue split image. A blank vein string shows a
        // fixed placeholder.
        CharacterVO tongueUnderVein = getCharacter(12, "舌下络脉", getTongueImageUrl(checkResult.getOssLuomaiLabelImgUrl(), checkResult, 2), StringUtils.isNotBlank(checkResult.getVeinNames()) ? getShowValue(checkResult.getVeinNames()) : "未检测到舌下", "");
        if (hasLast) {
            tongueUnderVein.setLastCheckCharacter(getLastCharacter("舌下络脉", "", getTongueImageUrl(lastCheckResult.getOssLuomaiLabelImgUrl(), lastCheckResult, 2), StringUtils.isNotBlank(lastCheckResult.getVeinNames()) ? getShowValue(lastCheckResult.getVeinNames()) : "未检测到舌下"));
        }
        characterVOList.add(tongueUnderVein);
    }

    /**
     * Splits on commas with String.split, keeps the tokens not listed in notShow in their original
     * order, and rejoins them with commas. Blank input gives "". For example, "a,点刺,b" becomes
     * "a,b". Tokens are not trimmed, so " 点刺" would be kept.
     */
    private String getShowValue(String names) {
        String value = "";
        if (StringUtils.isNotBlank(names)) {
            List<String> list = new ArrayList<>();
            for (String s : names.split(",")) {
                if (!ArrayUtils.contains(notShow, s)) {
                    list.add(s);
                }
            }
            value = StringUtils.join(list, ",");
        }
        return value;
    }

    /**
     * Tests each keyword as a substring of the whole names string, and each later hit overwrites
     * the earlier one. The order of arrContains therefore sets the priority. Blank names give "".
     */
    private String getSplitValue(String names, String[] arrContains) {
        String result = "";
        if (StringUtils.isNotBlank(names)) {
            for (String s : arrContains) {
                if (names.contains(s)) {
                    result = s;
                }
            }
        }
        return result;
    }

    /**
     * Fills the title, image and detected text, turning a null text into "". Attribute values are
     * looked up in tongueAttrList only when attrNames is not blank; otherwise attrNames keeps
     * whatever CharacterVO starts with.
     */
    private CharacterVO getCharacter(int id, String title, String imageUrl, String characterNames, String attrNames) {
        String value = objectToString(characterNames);
        CharacterVO characterVO = new CharacterVO();
        characterVO.setTitle(title);
        characterVO.setImageUrl(imageUrl);
        characterVO.setCharacterNames(value); //特征值
        if (StringUtils.isNotBlank(attrNames)) {
            characterVO.setAttrNames(getTongueAttr(attrNames, tongueAttrList));
        }
        return characterVO;
    }

    /**
     * Mirrors getCharacter for the previous result: it reads lastTongueAttrList, sets no title and
     * adds the previous check time. It dereferences lastCheckResult, so call it only when hasLast
     * is true.
     */
    private CharacterVO getLastCharacter(String title, String attrNames, String imageUrl, String characterNames) {
        String value = objectToString(characterNames);
        CharacterVO characterVO = new CharacterVO();
        characterVO.setImageUrl(imageUrl);
        characterVO.setCharacterNames(value);
        if (StringUtils.isNotBlank(attrNames)) {
            characterVO.setAttrNames(getTongueAttr(attrNames, lastTongueAttrList));
        }
        characterVO.setCheckTime(DateUtils.dateToStr(lastCheckResult.getCheckTime()));
        return characterVO;
    }


    /**
     * For each comma token of attrNames in order, adds the value of every attribute whose name
     * equals it exactly, with no trimming. Duplicates are kept: tokens "A,B" with attributes A=x,
     * B=y, A=z give "x,z,y". Blank names or an empty or null list give "".
     */
    private String getTongueAttr(String attrNames, List<TongueAttr> attrList) {
        String characterNames = "";
        if (StringUtils.isNotBlank(attrNames) && CollectionUtils.isNotEmpty(attrList)) {
            List<String> result_name_list = new ArrayList<>();
            for (String attrName : attrNames.split(",")) {
                for (TongueAttr tongueAttr : attrList) {
                    if (StringUtils.equals(attrName, tongueAttr.getAttrName())) {
                        result_name_list.add(tongueAttr.getAttrValue());
                    }
                }
            }
            characterNames = StringUtils.join(result_name_list.toArray(), ",");
        }
        return characterNames;
    }

    /**
     * Maps null to "", so CharacterVO never receives a null character text.
     */
    private String objectToString(Object object) {
        return object != null ? object.toString() : "";
    }

    /**
     * 图片地址为空时按类型取替代图片：1 分割图，2 舌下分割图，其他 矩形图
     */
    private String getTongueImageUrl(String imageUrl, CheckResult result, int type) {
        // Only a blank URL triggers the fallback, and the fallback URL is returned as it is, even
        // when it is blank too.
        if (StringUtils.isNotBlank(imageUrl)) {
            return imageUrl;
        }
        if (type == 1) {
            return result.getOssSplitImgUrl();
        }
        if (type == 2) {
            return result.getOssSplitBackImgUrl();
        }
        return result.getOssRenctImgUrl();
    }

    public OnClickRightListener getOnClickRightListener() {
        return onClickRightListener;
    }

    public void setOnClickRightListener(OnClickRightListener onClickRightListener) {
        this.onClickRightListener = onClickRightListener;
    }

    /**
     * Callback that receives a row index, that row's CharacterVO and an int flag. The shown code
     * stores it through the accessors above.
     */
    public interface OnClickRightListener {
        void onClick(int index, CharacterVO characterVO, int flag);
    }

}
