package com.raltetix.pixpro.testing;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check_info.DeviceCheckUserInfoForm;
import com.raltetix.pixpro.data.model.check_info.DeviceSaveCheckPersonForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEventCode;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;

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

/** Check results for tests, made as the app makes them: a saved patient, the upload service, the questionnaire. */
public final class Results {

    /** Tongue colours far from the stand-in's thresholds: a red tongue and a pale red one. */
    public static final Color RED = new Color(200, 60, 60);
    public static final Color PALE_RED = new Color(215, 120, 120);

    private static final List<UploadCheckInfoEvent> events = new ArrayList<>();

    private Results() {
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
     * UploadCheckInfoService, then the questionnaire answered "是" for the given question ids.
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
