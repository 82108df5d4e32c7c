package com.raltetix.pixpro.ui.check.trend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.util.Arrays;

/** J19: a patient's trends, counted and plotted from the checks the stand-in computed. */
@RunWith(RobolectricTestRunner.class)
public class CheckTrendActivityTest {

    private MemberUserInfo user;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("李医生");
    }

    private static CheckTrendActivity open(int person) {
        return Host.launch(CheckTrendActivity.class, new Intent(Host.app(), CheckTrendActivity.class).putExtra("personId", person));
    }

    @Test
    public void tabsCountAndPlotEachCheck() throws Exception {
        int person = Checks.patient(user, "王小明", "13800001111", 1, 42, "教师", "已婚");
        // Every check's vein (络脉曲张) counts for 血瘀质; a red tongue with 皮肤瘀斑 names 血瘀质 alone,
        // a pale tongue with 容易疲乏 names 气虚质 alone.
        Checks.check(user, person, "王小明", 1, 42, Checks.RED, 106);
        Checks.check(user, person, "王小明", 1, 42, new Color(120, 90, 90), 101);

        CheckTrendActivity trend = open(person);
        Host.waitForText("体质趋势");
        View page = trend.getSupportFragmentManager().getFragments().get(0).getView();
        // Radar: checks per tongue colour 淡白舌, 淡红舌, 红舌, 绛舌, 青紫舌; line: each check in time order.
        assertEquals(Arrays.asList(1f, 0f, 1f, 0f, 0f), Checks.values((RadarChart) page.findViewById(R.id.radar)));
        LineChart line = page.findViewById(R.id.line_chart).findViewById(R.id.line);
        assertEquals(Arrays.asList(2f, 0f), Checks.values(line));

        Host.click(page.findViewById(R.id.line_chart));
        Host.waitForText("舌色变化趋势图");

        // 体质趋势: checks per constitution (平和质, 气虚质, 阳虚质, …) and each check's constitution in time order.
        Host.tapText("体质趋势");
        Host.waitPassingTime(() -> trend.getSupportFragmentManager().findFragmentByTag("f2") != null
                && trend.getSupportFragmentManager().findFragmentByTag("f2").getView() != null, 100);
        View constitutions = trend.getSupportFragmentManager().findFragmentByTag("f2").getView();
        assertEquals(Arrays.asList(0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f),
                Checks.values((RadarChart) constitutions.findViewById(R.id.radar_chart).findViewById(R.id.radar)));
        assertEquals(Arrays.asList(6f, 1f), Checks.values((LineChart) constitutions.findViewById(R.id.line_chart).findViewById(R.id.line)));

        Host.click(trend.findViewById(R.id.tool_bar_back));
        assertEquals(true, trend.isFinishing());
    }

    @Test
    public void patientWithoutChecksHasNoTrend() {
        int person = Checks.patient(user, "李华", "13900002222", 2, 28, "会计", "未婚");
        open(person);
        Host.waitForText("没有检测数据");
    }
}
