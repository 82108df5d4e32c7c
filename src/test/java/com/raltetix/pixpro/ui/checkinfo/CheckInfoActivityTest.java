/*
 * Robolectric tests, with native graphics, of the patient form shown before a check; each test
 * starts from a reset backend and a signed-in doctor. Helpers type into fields, read them back,
 * tap after idling the main looper, open pickers, and tap save expecting a given alert. Searches
 * poll the main looper in 100 ms steps until some shown text contains the expected value, and
 * find() reads a saved patient straight from the API to compare with the form. The tests cover a
 * full save, the order of validation, a missing login, search by code, name and phone with paging,
 * and recovery after a failed search. For that last case, networkDown() replaces the process-wide
 * ProxySelector, and the test restores it afterwards.
 */
package com.raltetix.pixpro.ui.checkinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonListPageInfoForm;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;
import com.raltetix.pixpro.data.model.check_info.DeviceSaveCheckPersonForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.checkloading.CheckLoadingActivity;
import com.raltetix.pixpro.ui.checkloading.CheckLoadingIntentData;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J14: the patient record of a check, typed in or filled from a patient found by code, name or phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInfoActivityTest {

    private MemberUserInfo user;

    /**
     * Set by open(); every field helper reads it, so open() must run before them.
     */
    private CheckInfoActivity form;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("舌象医生");
    }

    /** The form as the crop screen opens it, without the photos: their upload is another job's. */
    private void open() {
        form = Host.launch(CheckInfoActivity.class);
    }

    private void type(int id, String text) {
        Host.type((EditText) form.findViewById(id), text);
    }

    private String field(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void tap(View v) {
        // Idling half a second first lets pending delayed work on the main looper run before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.click(v);
    }

    /** Taps a search button; the list loads after its pull-to-refresh delays. */
    private void search(int id, String expected) {
        tap(form.findViewById(id));
        Host.waitUntil(() -> {
            // Each poll idles the main looper 100 ms so delayed list loads move on while waiting;
            // the wait fails after 10 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Matches on containment, so a row text holding the expected value among other text
            // also passes.
            return Host.texts().stream().anyMatch(t -> t.contains(expected));
        }, 10000);
    }

    private void pick(int id, String option) {
        tap(form.findViewById(id));
        // Waits for the option to appear in the opened chooser before tapping it.
        Host.waitForText(option);
        Host.tapText(option);
    }

    private void saveSays(String alert) {
        Host.tapText("保存");
        Host.waitForText(alert);
        // Dismisses the alert so the next step starts with the form in front.
        Host.clickText("确定");
    }

    /** The avatar of each shown row of the patient list, by patient name. */
    private static Map<String, ImageView> avatars(RecyclerView list) {
        Map<String, ImageView> avatars = new HashMap<>();
        // Only rows attached as children are read, so the map covers the rows on screen, not the
        // whole adapter; a later row with the same name replaces an earlier one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_patient_name);
            if (name != null) {
                avatars.put(name.getText().toString(), list.getChildAt(i).findViewById(R.id.img_avatar));
            }
        }
        return avatars;
    }

    /** Every connection the app opens from now on goes to a closed port, as when the network is down. */
    private static void networkDown() throws IOException {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 takes a free port from the system; closing the socket at the end of
            // the try leaves that port with no listener.
            closed = socket.getLocalPort();
        }
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI goes through an HTTP proxy on that loopback port, so connections are
                // refused instead of reaching the backend.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closed)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private DeviceCheckPersonVO find(int type, String text) {
        // Returns the first row of the first page of up to 30 matches; with no match, get(0)
        // throws.
        return Network.getCheckHistoryApi().getAllCheckPerson(new DeviceCheckPersonListPageInfoForm().setUserCode(user.getUserCode())
                .setSearchType(type).setSearchContent(text).setPageIndex(1).setPageSize(30)).blockingFirst().getData().getRows().get(0);
    }

    @Test
    public void savedRecordGoesToTheWaitingScreen() {
        open();
        type(R.id.et_patient_code, "MZ2024001");
        type(R.id.et_patient_name, "王小梅");
        // The female choice shows up below as sex 2 in the intent data.
        tap(form.findViewById(R.id.tv_sex_female));
        type(R.id.et_patient_age, "45");
        type(R.id.et_patient_height, "162");
        type(R.id.et_patient_weight, "55");
        type(R.id.et_phone_number, "13800001111");
        type(R.id.et_patient_nation, "汉族");
        type(R.id.et_past_history, "高血压");
        pick(R.id.et_patient_marital, "已婚");
        pick(R.id.et_patient_education, "大学本科");
        pick(R.id.et_patient_job, "专业技术人员");
        // With every field valid, 保存 is expected to go straight to the waiting screen without an
        // alert.
        Host.tapText("保存");

        Host.waitForScreen(CheckLoadingActivity.class);
        CheckLoadingIntentData next = (CheckLoadingIntentData) Host.current().getIntent().getSerializableExtra("CheckLoadingIntentData");
        assertEquals("王小梅", next.getPersonName());
        assertEquals(Integer.valueOf(2), next.getPersonSex());
        assertEquals(Integer.valueOf(45), next.getPersonAge());
        // Looks the patient up by its code with search type 0; the ID passed to the waiting screen
        // must be that saved patient's ID.
        DeviceCheckPersonVO saved = find(0, "MZ2024001");
        assertEquals(next.getPersonId(), saved.getId());
        assertEquals("已婚", saved.getPatientMarital());
        assertEquals("专业技术人员", saved.getPatientJob());
        assertEquals(162, saved.getPatientHeight().intValue());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachCheckStopsTheSaveUntilItsFieldIsRight() {
        open();
        // The alerts come in a fixed order: code, then name, then age, each shown once the fields
        // before it are filled.
        saveSays("请输入门诊/病历号！");
        type(R.id.et_patient_code, "MZ7");
        saveSays("请输入姓名！");
        type(R.id.et_patient_name, "赵一二三四五六七八九十");
        // The name field keeps ten characters, so of the eleven typed the last is lost.
        assertEquals("赵一二三四五六七八九", field(R.id.et_patient_name));
        saveSays("年龄应在0~120之间！");
        type(R.id.et_patient_age, "130");
        // 130 is not accepted into the age field at all, leaving it empty, so the save still fails
        // on age.
        assertEquals("", field(R.id.et_patient_age));
        saveSays("年龄应在0~120之间！");
        // Age 0 passes; height 40 is then refused by the save, not by the field.
        type(R.id.et_patient_age, "0");
        type(R.id.et_patient_height, "40");
        saveSays("身高应在50~300之间！");
        ((EditText) form.findViewById(R.id.et_patient_height)).getText().insert(0, "1");
        assertEquals("140", field(R.id.et_patient_height));
        // With the height emptied the save succeeds, so an empty height passes where 40 did not.
        type(R.id.et_patient_height, "");
        Host.tapText("保存");
        Host.waitForScreen(CheckLoadingActivity.class);
    }

    @Test
    public void withoutASignedInUserTheFormSendsToLogin() {
        // Clearing the login preferences before launch leaves the form with no signed-in user.
        Host.app().getSharedPreferences(SPUtils.FILE_NAME_LOGIN, 0).edit().clear().commit();
        open();
        Host.waitForText("登录信息过期，请重新登录！");
        Host.clickText("确定");
        Host.waitForScreen(LoginActivity.class);
    }

    @Test
    public void searchFindsPatientsByCodeNameOrPhoneAndFillsTheForm() throws Exception {
        int last = 0;
        // Patient i gets code LS%03d, phone 137000000%02d and age 30 + i; for i = 5 that is LS005,
        // 13700000005 and 35.
        for (int i = 1; i <= 32; i++) {
            DeviceSaveCheckPersonForm p = new DeviceSaveCheckPersonForm();
            p.setUserCode(user.getUserCode());
            p.setPatientCode(String.format("LS%03d", i));
            p.setPatientName("李四" + i);
            p.setPatientAge(30 + i);
            p.setPatientSex(1);
            p.setPatientHeight(BigDecimal.valueOf(170));
            p.setPhoneNumber(String.format("137000000%02d", i));
            p.setPatientEducation("初中");
            // `last` ends as the ID returned for 李四32, the last patient added.
            last = Network.getCheckInfoApi().addOrEditCheckPatient(p).blockingFirst().getData();
        }
        // Only 李四32 has a check, so only its row has an avatar.
        Checks.check(user, last, "李四32", 1, 62, Checks.RED, 101);
        open();

        type(R.id.et_patient_name, "李四");
        search(R.id.search_patient_name, "李四32");
        RecyclerView list = form.getWindow().getDecorView().findViewById(R.id.patient_list);
        // The default avatar's ConstantState marks a row that has no picture of its own.
        Drawable.ConstantState standard = form.getDrawable(R.drawable.ic_check_info_check_person_default_adapter).getConstantState();
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Waits until 李四32's avatar no longer shares the default's constant state, meaning its
            // own picture has loaded.
            return avatars(list).get("李四32").getDrawable().getConstantState() != standard;
        }, 10000);
        // 30 a page, newest first: 李四2 and 李四1 come only with the second page
        list.scrollBy(0, 100000);
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Scrolling again on each poll keeps pulling the end of the list into view until
            // LS001, from the second page, shows.
            list.scrollBy(0, 100000);
            return Host.texts().contains("LS001");
        }, 10000);
        // After that scroll, every shown row must still hold the default avatar; the row's name is
        // the failure message.
        avatars(list).forEach((name, avatar) -> assertSame(name, standard, avatar.getDrawable().getConstantState()));
        Host.tapText("李四1");
        // Tapping the row fills the form: 李四1 has code LS001 and age 30 + 1 = 31.
        assertEquals("LS001", field(R.id.et_patient_code));
        assertEquals("31", field(R.id.et_patient_age));
        assertEquals("170", field(R.id.et_patient_height));
        assertEquals("初中", field(R.id.et_patient_education));

        type(R.id.et_patient_code, "LS017");
        // Searching by code LS017 lists that patient, whose phone 13700000017 is what the wait
        // looks for.
        search(R.id.search_patient_code, "13700000017");
        Host.tapText("李四17");
        assertEquals("李四17", field(R.id.et_patient_name));

        type(R.id.et_phone_number, "13700000005");
        search(R.id.search_phone_number, "LS005");
        Host.tapText("李四5");
        assertEquals("35", field(R.id.et_patient_age));

        type(R.id.et_phone_number, "139");
        // The prefix 139 matches none of the 137 numbers, so the empty text is expected.
        search(R.id.search_phone_number, "未检索到患者信息");
    }

    @Test
    public void aFailedSearchShowsItsPatientsWhenTheListIsPulledAgain() throws Exception {
        Checks.patient(user, "孙七", "13500005555", 1, 60, "", "");
        open();
        type(R.id.et_patient_name, "孙七");
        // Keeps the default selector so the finally block can put it back and let the retry below
        // reach the backend.
        ProxySelector network = ProxySelector.getDefault();
        try {
            networkDown();
            search(R.id.search_patient_name, "患者列表加载错误");
        } finally {
            ProxySelector.setDefault(network);
        }
        // Dismisses the load error alert before the retry.
        Host.clickText("确定");
        MyRecyclerView list = form.getWindow().getDecorView().findViewById(R.id.patient_list);
        // What the list's pull-down does on release.
        list.setRefreshing(true);
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The patient's phone appearing shows that the list reloaded after the failure.
            return Host.texts().contains("13500005555");
        }, 10000);
    }
}
