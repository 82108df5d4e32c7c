package com.raltetix.pixpro.testing;

import android.app.Activity;
import android.content.Intent;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check_info.DeviceCheckUserInfoForm;
import com.raltetix.pixpro.data.model.check_info.DeviceSaveCheckPersonForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.ui.check.inquiry.InquiryActivity;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.ui.checkloading.CheckLoadingActivity;
import com.raltetix.pixpro.ui.checkloading.CheckLoadingIntentData;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEventCode;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;
import com.raltetix.pixpro.utils.DeviceInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Tongue checks run through the app's own services and screens (or the questionnaire's API), for tests that need a finished one. */
public final class Checks {

    /** The tongue areas as the crop screen sends them: the oval's bounding box in both images. */
    public static final String COORD = "{\"tongue\":[100,50,300,50,300,250,100,250],\"tongueBack\":[100,50,300,50,300,250,100,250]}";

    /** Tongue colours far from the stand-in's thresholds: a red tongue and a pale red one. */
    public static final Color RED = new Color(200, 60, 60);
    public static final Color PALE_RED = new Color(215, 120, 120);

    private static int serial;
    private static final List<UploadCheckInfoEvent> events = new ArrayList<>();

    private Checks() {
    }

    /** What a finished check left: its patient, check record and result. */
    public static final class Done {
        public final int personId;
        public final int recordId;
        public final int resultId;

        Done(int personId, int recordId, int resultId) {
            this.personId = personId;
            this.recordId = recordId;
            this.resultId = resultId;
        }
    }

    /** A 400x300 JPEG file: a tongue-coloured oval on a dark ground, or plain grey (no tongue). */
    public static String jpeg(boolean tongue) {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(tongue ? new Color(90, 40, 45) : Color.GRAY);
        g.fillRect(0, 0, 400, 300);
        if (tongue) {
            g.setColor(new Color(205, 95, 110));
            g.fillOval(100, 50, 200, 200);
        }
        g.dispose();
        File file = new File(Host.app().getCacheDir(), "check-" + serial++ + ".jpg");
        try {
            ImageIO.write(image, "jpg", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }

    /** Saves a patient of the signed-in user as the patient form does (addOrEditCheckPatient); returns its id. */
    public static int patient(String name) {
        MemberUserInfo user = DeviceInfoUtil.getLoginUserInfo();
        DeviceSaveCheckPersonForm form = new DeviceSaveCheckPersonForm();
        form.setUserCode(user.getUserCode());
        form.setUserName(user.getMemberName());
        form.setPatientCode("MZ" + System.nanoTime() % 1000000);
        form.setPatientName(name);
        form.setPatientAge(36);
        form.setPatientSex(2);
        form.setPhoneNumber(Accounts.newPhone());
        form.setCollectMan("李护士");
        return Network.getCheckInfoApi().addOrEditCheckPatient(form).blockingFirst().getData();
    }

    /**
     * What the patient form does: it starts the upload of both photos when it opens, and on save
     * opens the waiting screen with the saved patient (CheckLoadingActivity.start).
     */
    public static CheckLoadingActivity start(boolean tongue, int personId, String name) {
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(jpeg(tongue), jpeg(tongue), COORD));
        MemberUserInfo user = DeviceInfoUtil.getLoginUserInfo();
        CheckLoadingIntentData data = new CheckLoadingIntentData();
        data.setPersonId(personId);
        data.setPersonName(name);
        data.setPersonSex(2);
        data.setPersonAge(36);
        data.setUserCode(user.getUserCode());
        data.setUserName(user.getMemberName());
        data.setCollectMan("李护士");
        return Host.launch(CheckLoadingActivity.class,
                new Intent(Host.app(), CheckLoadingActivity.class).putExtra("CheckLoadingIntentData", data));
    }

    /** Answers the shown questionnaire: "是" to the first question, the rest left to their default; submits. */
    public static void answer() {
        Host.tapText("是");
        Host.waitPassingTime(() -> Host.texts().stream().anyMatch(t -> t.startsWith("2/")), 100);
        while (!Host.texts().contains("提交")) {
            Host.clickText("下一题");
        }
        Host.clickText("提交");
    }

    /** A whole check of a new patient of the signed-in user, from the photos to the report; the screens are closed after. */
    public static Done complete(String patientName) {
        int personId = patient(patientName);
        start(true, personId, patientName);
        Host.waitPassingTime(() -> Host.current() instanceof InquiryActivity && Host.texts().contains("是"), 500);
        int recordId = Host.current().getIntent().getIntExtra("recordId", 0);
        answer();
        Host.waitPassingTime(() -> Host.current() instanceof CheckReportActivity, 500);
        Activity report = Host.current();
        Done done = new Done(personId, recordId, report.getIntent().getIntExtra("resultId", 0));
        Host.closeAll();
        return done;
    }

    /** Saves a patient as the check-info form does and returns the id the server gave. */
    public static int patient(MemberUserInfo user, String name, String phone, int sex, int age, String job, String marital) {
        DeviceSaveCheckPersonForm form = new DeviceSaveCheckPersonForm();
        form.setUserCode(user.getUserCode());
        form.setUserName(user.getMemberName());
        form.setCollectMan("张医生");
        form.setPatientName(name);
        form.setPhoneNumber(phone);
        form.setPatientSex(sex);
        form.setPatientAge(age);
        form.setPatientJob(job);
        form.setPatientMarital(marital);
        return Network.getCheckInfoApi().addOrEditCheckPatient(form).blockingFirst().getData();
    }

    /**
     * One check of a saved patient: photos uploaded and the patient linked through
     * UploadCheckInfoService, then, once analysed, the questionnaire answered "是" for the given question ids.
     * Returns {record id, result id}.
     */
    public static int[] check(MemberUserInfo user, int personId, String name, int sex, int age, Color tongue, int... yes) throws IOException {
        if (!EventBus.getDefault().isRegistered(Recorder.INSTANCE)) {
            EventBus.getDefault().register(Recorder.INSTANCE);
        }
        events.clear();
        String coords = "{\"tongue\":[100,75,300,75,300,225,100,225],\"tongueBack\":[100,75,300,75,300,225,100,225]}";
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(
                photo("tongue", tongue), photo("back", new Color(150, 80, 160)), coords));
        Host.waitUntil(() -> has(UploadCheckInfoEventCode.upload_tongue_image_success), 20000);

        DeviceCheckUserInfoForm form = new DeviceCheckUserInfoForm();
        form.setUserCode(user.getUserCode());
        form.setUserName(user.getMemberName());
        form.setCheckPersonId(personId);
        form.setCheckPersonName(name);
        form.setCheckPersonSex(sex);
        form.setCheckPersonAge(age);
        form.setCollectMan("张医生");
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(form));
        Host.waitUntil(() -> has(UploadCheckInfoEventCode.upload_check_user_info_success), 20000);
        int recordId = (Integer) events.get(events.size() - 1).getData();
        Host.waitUntil(() -> Network.getCheckApi().findRecord(recordId).blockingFirst().getData().getCheckState() == 3, 20000);

        StringBuilder answers = new StringBuilder();
        for (int id = 101; id <= 108; id++) {
            boolean isYes = false;
            for (int y : yes) {
                isYes |= y == id;
            }
            answers.append(id == 101 ? "" : "|").append(id).append(isYes ? "-是" : "-否");
        }
        Network.getInquiryApi().answerQuestion(answers.toString(), answers.toString(), recordId).blockingFirst();
        return new int[]{recordId, Network.getCheckApi().findRecord(recordId).blockingFirst().getData().getResultId()};
    }

    /** The y values a chart stand-in was given, first data set, in order. */
    public static List<Float> values(com.github.mikephil.charting.charts.Chart<?> chart) {
        List<Float> ys = new ArrayList<>();
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            for (Object e : chart.getData().getSets().get(0).getValues()) {
                ys.add(((com.github.mikephil.charting.data.Entry) e).getY());
            }
        }
        return ys;
    }

    private static boolean has(UploadCheckInfoEventCode code) {
        return events.stream().anyMatch(e -> e.getEvent() == code);
    }

    /** A JPEG of a dark background with a tongue-coloured ellipse and a whitish coat patch in its middle. */
    private static String photo(String name, Color tongue) throws IOException {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 40, 40));
        g.fillRect(0, 0, 400, 300);
        g.setColor(tongue);
        g.fillOval(90, 65, 220, 170);
        g.setColor(new Color(225, 205, 200));
        g.fillOval(170, 130, 60, 40);
        g.dispose();
        File file = File.createTempFile(name, ".jpg", Host.app().getCacheDir());
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    /** Hears the upload service's events on the app's EventBus, as the check screens do. */
    public static final class Recorder {
        static final Recorder INSTANCE = new Recorder();

        @Subscribe
        public void on(UploadCheckInfoEvent event) {
            events.add(event);
        }
    }
}
