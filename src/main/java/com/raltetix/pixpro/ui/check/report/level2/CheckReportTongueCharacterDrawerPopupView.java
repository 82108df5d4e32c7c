/*
 * Drawer that explains one tongue feature of a check report, for either the current check (type 1)
 * or the previous one (type 2). setData picks which character record to show and stores the
 * feature index and a map of descriptions. initView turns the index and the record's
 * comma-separated names into lookup keys and a reference example, and initData fills the image,
 * the texts and the attribute tags. setData must run before the view is built, because initView
 * reads the stored record straight away.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterData;
import com.raltetix.pixpro.data.model.check.report.CharacterVO;
import com.raltetix.pixpro.ui.check.report.view.CheckReportTagView;
import com.raltetix.pixpro.utils.SimpleUtils;
import com.raltetix.pixpro.utils.image.ImageUtils;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;
import com.raltetix.pixpro.utils.popup.BaseDrawerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apmem.tools.layouts.FlowLayout;

public class CheckReportTongueCharacterDrawerPopupView extends BaseDrawerView {

    private CharacterVO character;

    private ImageView tongueImage;

    private TextView title;

    private TextView imageName;

    private TextView tongueDescribe;

    private TextView tongueResult;

    private LinearLayout attrAnalysisLayout;

    private FlowLayout attrLayout;

    private TextView tongueExample;

    private Map<String, CharacterData> characters;

    private int index;

    private int type;

    public CheckReportTongueCharacterDrawerPopupView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        tongueImage = findViewById(R.id.tongue_image);
        title = findViewById(R.id.title);
        imageName = findViewById(R.id.image_name);
        tongueDescribe = findViewById(R.id.tongue_describe);
        tongueResult = findViewById(R.id.tongue_result);
        tongueExample = findViewById(R.id.tongue_example);
        attrAnalysisLayout = findViewById(R.id.attr_analysis_layout);
        attrLayout = findViewById(R.id.attr_layout);

        // Types other than 1 and 2 keep the title defined in the layout.
        if (type == 1) {
            title.setText("本次舌象特征");
        } else if (type == 2) {
            title.setText("上次舌象特征");
        }

        // Each index has its own key suffix. The record's names are split on commas and each part
        // gets that suffix, so names "A,B" with index 0 give the keys "A-shese" and "B-shese".
        // Indexes 2 to 6 ignore the names and use one fixed key each. Indexes 7 to 11 keep the
        // default example set above. Any index outside 0 to 11 yields no keys and an empty
        // example.
        List<String> characterNames = new ArrayList<>();
        String names = character.getCharacterNames();
        String example = "正常";
        switch (index) {
            case 0: {
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-shese");
                    }
                }
                example = "淡红舌";
                break;
            }
            case 1: {
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-taise");
                    }
                }
                example = "淡黄苔";
                break;
            }
            case 2: {
                characterNames.add("点刺-shexing");
                example = "未见点刺";
                break;
            }
            case 3: {
                characterNames.add("瘀点-shexing");
                example = "未见瘀点";
                break;
            }
            case 4: {
                characterNames.add("瘀斑-shexing");
                example = "未见瘀斑";
                break;
            }
            case 5: {
                characterNames.add("裂纹-shexing");
                example = "未见裂纹";
                break;
            }
            case 6: {
                characterNames.add("齿痕-shexing");
                example = "未见齿痕";
                break;
            }
            case 7: {
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-shexing");
                    }
                }
                break;
            }
            case 8: {
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-taizhi");
                    }
                }
                break;
            }
            case 9: {
                // This one exact value is replaced by the same text as the default example before
                // splitting, so it is looked up under that word with the -boluo suffix.
                if (StringUtils.equals(names, "未见剥落")) {
                    names = "正常";
                }
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-boluo");
                    }
                }

                break;
            }

            case 10: {
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-jinye");
                    }
                }

                break;
            }

            case 11: {
                if (StringUtils.isNotBlank(names)) {
                    String[] chars = names.split(",");
                    for (String aChar : chars) {
                        characterNames.add(aChar + "-vein");
                    }
                }
                break;
            }

            default: {
                example = "";
                break;
            }

        }
        initData(example, characterNames);
    }

    /**
     * Concatenates the descriptions of the keys found in the map, in key order and with no
     * separator. Keys missing from the map are skipped, so an empty key list or no matches give an
     * empty description.
     */
    private void initData(String example, List<String> characterNames) {
        // Loads the image with rounded corners; tapping it opens a preview of the same URL.
        ImageUtils.loadImageRound(tongueImage, character.getImageUrl(), 250, 20);

        tongueImage.setOnClickListener(v -> ImagePreviewUtils.show(getContext(), tongueImage, character.getImageUrl()));

        // The raw names string is shown twice, as the image caption and as the result text.
        imageName.setText(character.getCharacterNames());

        String describe = "";
        for (String characterName : characterNames) {
            CharacterData data = characters.get(characterName);
            if (data != null) {
                describe += data.getSimpleDesc();
            }
        }
        tongueDescribe.setText(SimpleUtils.dealWrapText(describe));

        tongueResult.setText(character.getCharacterNames());

        tongueExample.setText(example);

        // Each comma-separated attribute becomes a tag in the flow layout. When there are no
        // attributes, the whole attribute section is hidden.
        if (StringUtils.isNotBlank(character.getAttrNames())) {
            String[] chars = character.getAttrNames().split(",");
            for (String aChar : chars) {
                CheckReportTagView view = new CheckReportTagView(getContext());
                view.setText(aChar);
                attrLayout.addView(view);
            }
        } else {
            attrAnalysisLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For type 2, the record shown is the previous-check record nested inside the given one. For
     * any other type besides 1, no record is stored, so callers must pass 1 or 2.
     */
    public void setData(int index, CharacterVO character, Map<String, CharacterData> characters, int type) {
        this.index = index;
        this.characters = characters;
        this.type = type;
        if (type == 1) {
            this.character = character;
        } else if (type == 2) {
            this.character = character.getLastCheckCharacter();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.check_report_tongue_character_drawer_popup_view;
    }

}
