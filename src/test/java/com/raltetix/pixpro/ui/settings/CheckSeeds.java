package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.data.model.check_info.DeviceCheckUserInfoForm;
import com.raltetix.pixpro.data.model.check_info.DeviceSaveCheckPersonForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Check records made through the app's own upload path, for the recycle bin. */
final class CheckSeeds {

    private CheckSeeds() {
    }

    /** The check records of the signed-in user with this delete state whose patient matches the text. */
    static List<DeviceCheckAllResultVO> records(int delState, String search) {
        DeviceCheckRecordListPageInfoForm form = new DeviceCheckRecordListPageInfoForm();
        form.setSearchContent(search);
        form.setCheckPersonId(0);
        form.setPageIndex(1);
        form.setPageSize(30);
        form.setDelState(delState);
        return Network.getCheckHistoryApi().getCheckResult(form).blockingFirst().getData().getRows();
    }

    /** Saves a patient, uploads two photos and creates the check as the app does, then deletes it to the bin. */
    static int deletedCheck(MemberUserInfo user, String patient) throws Exception {
        DeviceSaveCheckPersonForm person = new DeviceSaveCheckPersonForm();
        person.setUserCode(user.getUserCode());
        person.setUserName(user.getMemberName());
        person.setPatientName(patient);
        person.setPatientSex(2);
        person.setPatientAge(36);
        person.setPhoneNumber(Accounts.newPhone());
        int personId = Network.getCheckInfoApi().addOrEditCheckPatient(person).blockingFirst().getData();

        String coords = "{\"tongue\":[220,160,420,160,420,320,220,320],\"tongueBack\":[220,160,420,160,420,320,220,320]}";
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(
                photo("face").getPath(), photo("back").getPath(), coords));
        DeviceCheckUserInfoForm form = new DeviceCheckUserInfoForm();
        form.setUserCode(user.getUserCode());
        form.setUserName(user.getMemberName());
        form.setDepartment("");
        form.setCheckPersonId(personId);
        form.setCheckPersonName(patient);
        form.setCheckPersonSex(2);
        form.setCheckPersonAge(36);
        form.setCollectMan(user.getMemberName());
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(form));
        Host.settle();
        for (int i = 0; i < 100 && records(0, patient).isEmpty(); i++) {
            later(200);
        }
        int id = records(0, patient).get(0).getCheckRecordVO().getId();
        Network.getCheckHistoryApi().deleteCheckRecord(id, (short) 1).blockingFirst();
        return id;
    }

    private static File photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(235, 225, 215));
        g.fillRect(0, 0, 640, 480);
        g.setColor(new Color(200, 90, 100));
        g.fillOval(200, 140, 240, 200);
        g.dispose();
        File file = File.createTempFile(name, ".jpg", Host.app().getCacheDir());
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
