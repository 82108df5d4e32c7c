package com.raltetix.pixpro.ui.check.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.constant.StringConstant;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.check.trend.CheckTrendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** J18: the report of a patient's second check, from the result the stand-in computed. */
@RunWith(RobolectricTestRunner.class)
public class CheckReportActivityTest {

    private int[] second;

    @Before
    public void setUp() throws Exception {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        MemberUserInfo user = Accounts.signedIn("李医生");
        int person = Checks.patient(user, "王小明", "13800001111", 1, 42, "教师", "已婚");
        Checks.check(user, person, "王小明", 1, 42, Checks.RED, 101);
        second = Checks.check(user, person, "王小明", 1, 42, Checks.PALE_RED, 102, 103);
    }

    @Test
    public void reportShowsPatientResultAdviceAndTrends() {
        CheckReportActivity report = Host.launch(CheckReportActivity.class,
                new Intent(Host.app(), CheckReportActivity.class).putExtra("resultId", second[1]).putExtra("showBack", true));
        // The intervention card: the constitution's main performance, then the inquiry's answers
        // (fetched after the card is first drawn), each once.
        Host.waitForText("手脚发凉；手足心热。");
        TextView mainPerformance = report.findViewById(R.id.main_performance);
        assertEquals(StringConstant.FIRST_LINE_INDENT + "畏寒怕冷，手足不温\n" + StringConstant.FIRST_LINE_INDENT + "手脚发凉；手足心热。",
                mainPerformance.getText().toString());
        // The health state names the constitutions computed from the images and answers.
        assertEquals("阳虚质、阴虚质", report.<TextView>findViewById(R.id.health_state_text).getText().toString());
        List<String> shown = Host.texts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小明", "男", "42", "13800001111", "教师", "已婚", "张医生",
                "淡红舌", "络脉曲张", "返回")));
        // Tongue colour trend over both checks, on the fixed scale 淡白舌 0, 淡红舌 1, 红舌 2.
        LineChart tongue = report.findViewById(R.id.line_chart_1).findViewById(R.id.line);
        Host.waitUntil(() -> Checks.values(tongue).size() == 2, 15000);
        assertEquals(Arrays.asList(2f, 1f), Checks.values(tongue));

        Host.click(report.findViewById(R.id.plan4));
        Host.waitForText("宜在阳光充足时运动，如慢跑、太极拳。");

        Host.click(report.findViewById(R.id.btn_trend_analysis));
        Host.waitForScreen(CheckTrendActivity.class);
        Host.current().finish();
        Host.settle();
        Host.click(report.findViewById(R.id.close_layout));
        assertTrue(report.isFinishing());
    }
}
