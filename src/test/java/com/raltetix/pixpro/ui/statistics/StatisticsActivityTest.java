/*
 * Checks the statistics screen of the signed-in doctor. The first test records two patients with
 * three checks, waits until the count and all six charts carry their expected number of entries,
 * then compares each chart's values. The second has no checks and expects the no-data text. values
 * reads a chart's entry values through Checks.values.
 */
package com.raltetix.pixpro.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** J21: the statistics of the signed-in account, from its checks as the stand-in counts them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private MemberUserInfo user;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("李医生");
    }

    private static List<Float> values(StatisticsActivity screen, int id) {
        return Checks.values((Chart<?>) screen.findViewById(id));
    }

    /**
     * Pie shares are percentages of the checks and come out as thirds here, so they are compared
     * within 0.01; for example 33.33 against 100/3.
     */
    private static void assertShares(List<Float> shares, float... expected) {
        assertEquals(expected.length, shares.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], shares.get(i), 0.01f);
        }
    }

    @Test
    public void countAndSixChartsFromTheChecks() throws Exception {
        int wang = Checks.patient(user, "王小明", "13800001111", 1, 42, "教师", "已婚");
        Checks.check(user, wang, "王小明", 1, 42, Checks.RED, 101);
        // 王小明 gets two checks and 李华 one, so every per-check count below splits 2 to 1.
        Checks.check(user, wang, "王小明", 1, 42, Checks.PALE_RED, 102, 103);
        int li = Checks.patient(user, "李华", "13900002222", 2, 28, "会计", "未婚");
        Checks.check(user, li, "李华", 2, 28, Checks.RED, 104);

        StatisticsActivity screen = Host.launch(StatisticsActivity.class);
        // Waits up to 15000 ms until the count reads 3 and each chart has its entry count: 9
        // constitutions, 1 line point, 2 marital states, 5 age bands, 2 jobs and 2 sexes.
        Host.waitUntil(() -> "3".contentEquals(screen.<TextView>findViewById(R.id.check_num).getText())
                && values(screen, R.id.bar).size() == 9 && values(screen, R.id.line).size() == 1
                && values(screen, R.id.pie_matrimony).size() == 2 && values(screen, R.id.bar_age).size() == 5
                && values(screen, R.id.bar_job).size() == 2 && values(screen, R.id.pie_sex).size() == 2, 15000);
        // 平和质, 气郁质, 特禀质, 气虚质, 阳虚质, 阴虚质, 痰湿质, 湿热质, 血瘀质
        assertEquals(Arrays.asList(0f, 0f, 0f, 1f, 1f, 0f, 1f, 0f, 0f), values(screen, R.id.bar));
        // One point holding all three checks.
        assertEquals(Arrays.asList(3f), values(screen, R.id.line));
        // Counted per check, not per patient: one check of the 未婚 patient and two of the 已婚 one
        // give a third and two thirds.
        assertShares(values(screen, R.id.pie_matrimony), 33.33f, 66.67f);
        // Ages 28 (one check) and 42 (two checks) fall in the second and third of the five bands.
        assertEquals(Arrays.asList(0f, 1f, 2f, 0f, 0f), values(screen, R.id.bar_age));
        // 教师 has two checks and 会计 one.
        assertEquals(Arrays.asList(2f, 1f), values(screen, R.id.bar_job));
        assertShares(values(screen, R.id.pie_sex), 66.67f, 33.33f);
    }

    @Test
    public void withoutChecksTheChartsShowTheirNoDataText() {
        StatisticsActivity screen = Host.launch(StatisticsActivity.class);
        Host.waitUntil(() -> "0".contentEquals(screen.<TextView>findViewById(R.id.check_num).getText()), 15000);
        // Gives the charts a second after the count reads 0, before their state is read.
        Host.advance(1000);
        // Only these four charts are asserted empty with the no-data text.
        for (int id : new int[]{R.id.line, R.id.pie_matrimony, R.id.bar_job, R.id.pie_sex}) {
            Chart<?> chart = screen.findViewById(id);
            assertTrue(chart.isEmpty());
            assertEquals("未检索到数据", chart.getNoDataText());
        }
    }
}
