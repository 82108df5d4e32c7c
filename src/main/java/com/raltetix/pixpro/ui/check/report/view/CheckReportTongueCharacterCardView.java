/*
 * Fills a card that shows one tongue feature for the current check and, when there is one, for the
 * previous check. setCharacterVO stores the data, the previous-check flag and the card index, then
 * initData writes the title, rounded images, character names and tag rows. A name that differs
 * from the expected name for that index is colored red. Clicks on the detail link, the current
 * block or the previous block all go to one listener, with the index, the data object and a flag
 * of 1 or 2.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.report.CharacterVO;
import com.raltetix.pixpro.utils.image.ImageUtils;

import org.apache.commons.lang3.StringUtils;
import org.apmem.tools.layouts.FlowLayout;

/**
 * @des 个性化辨识card
 */

public class CheckReportTongueCharacterCardView extends LinearLayout {

    private LinearLayout layout;
    private TextView title;
    private ImageView image;
    private ImageView lastImage;
    private TextView characterNames;
    private TextView lastCharacterNames;
    private FlowLayout attrNames;
    private FlowLayout lastAttrNames;
    private LinearLayout lastCheckInfo;
    private LinearLayout thisCheckInfo;
    private TextView showDetail;
    private TextView lastCheckTime;

    private CharacterVO characterVO;
    private int index;
    private OnClickRightListener onClickRightListener;

    /**
     * 是否有上次检测记录
     */
    boolean hasLast;
    /**
     * Expected names, one per card position; initData compares against the entry at the card
     * index, so the index must lie from 0 to 11.
     */
    private String[] healthyCharacters = {"淡红舌",
            "白苔",
            "未见点刺",
            "未见瘀点",
            "未见瘀斑",
            "未见裂纹",
            "未见齿痕",
            "正常",
            "正常",
            "未见剥落",
            "正常",
            "舌下正常"};

    public CheckReportTongueCharacterCardView(Context context) {
        this(context, null);
    }

    public CheckReportTongueCharacterCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportTongueCharacterCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_tongue_character_card_view, this, true);
        initView();
    }

    /**
     * The listeners read index and characterVO when clicked, so they report what setCharacterVO
     * stored last; a listener must be set before any click.
     */
    public void initView() {
        layout = findViewById(R.id.layout);
        title = findViewById(R.id.title);
        image = findViewById(R.id.image);
        lastImage = findViewById(R.id.last_image);
        characterNames = findViewById(R.id.character_names);
        lastCharacterNames = findViewById(R.id.last_character_names);
        attrNames = findViewById(R.id.attr_names);
        lastAttrNames = findViewById(R.id.last_attr_names);
        lastCheckTime = findViewById(R.id.last_check_time);
        showDetail = findViewById(R.id.show_detail);
        thisCheckInfo = findViewById(R.id.this_check_info);
        lastCheckInfo = findViewById(R.id.last_check_info);

        // flag 1: this check, flag 2: last check
        showDetail.setOnClickListener(view -> {
            onClickRightListener.onClick(index, characterVO, 1);
        });

        thisCheckInfo.setOnClickListener(view -> {
            onClickRightListener.onClick(index, characterVO, 1);
        });

        lastCheckInfo.setOnClickListener(view -> {
            onClickRightListener.onClick(index, characterVO, 2);
        });
    }

    /**
     * The fields are assigned before initData because initData reads all three.
     */
    public void setCharacterVO(CharacterVO characterVO, boolean hasLast, int index) {
        this.hasLast = hasLast;
        this.characterVO = characterVO;
        this.index = index;
        initData();
    }

    public void initData() {
        title.setText(characterVO.getTitle());

        ImageUtils.loadImageRound(image, characterVO.getImageUrl(), 100, 10);
        characterNames.setText(characterVO.getCharacterNames());
        // StringUtils.equals treats a null name as different from the expected string, so a
        // missing name is also colored red.
        if (!StringUtils.equals(healthyCharacters[index], characterVO.getCharacterNames())) {
            characterNames.setTextColor(getResources().getColor(R.color.red));
        }
        initAttrNames(characterVO.getAttrNames(), attrNames);

        // When hasLast is true, getLastCheckCharacter supplies the previous image, names, tags and
        // check time; otherwise the whole previous block is hidden.
        if (hasLast) {
            ImageUtils.loadImageRound(lastImage, characterVO.getLastCheckCharacter().getImageUrl(), 100, 10);
            lastCharacterNames.setText(characterVO.getLastCheckCharacter().getCharacterNames());
            if (!StringUtils.equals(healthyCharacters[index], characterVO.getLastCheckCharacter().getCharacterNames())) {
                lastCharacterNames.setTextColor(getResources().getColor(R.color.red));
            }
            initAttrNames(characterVO.getLastCheckCharacter().getAttrNames(), lastAttrNames);
            lastCheckTime.setText(characterVO.getLastCheckCharacter().getCheckTime());
        } else {
            lastCheckInfo.setVisibility(GONE);
        }
    }

    /**
     * Blank or null strings add nothing. "a,b" adds two tags, "a" and "b". No trimming is done, so
     * spaces after the commas stay in the tag text. Tags are appended after any children the flow
     * layout already holds.
     */
    private void initAttrNames(String attrs, FlowLayout flowLayout) {
        if (StringUtils.isNotBlank(attrs)) {
            String[] attrName = attrs.split(",");
            for (String attr : attrName) {
                CheckReportTagView view = new CheckReportTagView(getContext());
                view.setText(attr);
                flowLayout.addView(view);
            }
        }
    }

    public interface OnClickRightListener {
        void onClick(int index, CharacterVO characterVO, int flag);
    }

    public OnClickRightListener getOnClickRightListener() {
        return onClickRightListener;
    }

    public void setOnClickRightListener(OnClickRightListener onClickRightListener) {
        this.onClickRightListener = onClickRightListener;
    }
}
