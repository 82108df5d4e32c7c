// Stand-in for the app's backend: uploads, check records, patients, inquiry, results, reference data and statistics.
package com.raltetix.pixpro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.raltetix.pixpro.backend.BackendServer.CHECK_RECORD_NOT_EXIST;
import static com.raltetix.pixpro.backend.BackendServer.CHECK_RECORD_STATE_ERROR;
import static com.raltetix.pixpro.backend.BackendServer.Fail;
import static com.raltetix.pixpro.backend.BackendServer.Req;
import static com.raltetix.pixpro.backend.BackendServer.Store;
import static com.raltetix.pixpro.backend.BackendServer.date;
import static com.raltetix.pixpro.backend.BackendServer.filter;
import static com.raltetix.pixpro.backend.BackendServer.i;
import static com.raltetix.pixpro.backend.BackendServer.page;
import static com.raltetix.pixpro.backend.BackendServer.pub;
import static com.raltetix.pixpro.backend.BackendServer.route;
import static com.raltetix.pixpro.backend.BackendServer.s;

/**
 * Registers HTTP routes that take a tongue check from upload to report, with every entity kept as
 * a JsonObject in the shared BackendServer store and scoped to the caller's user code. A check
 * needs a set order of calls. First, upload credentials are issued and both uploaded images are
 * recorded. addCheckTask then runs TongueAnalyzer on the two images and stores the record in state
 * 0, or in state 2 if no tongue is found. addCheckUserInfo links a patient and schedules the move
 * to state 3 on a single daemon thread that locks the store. answerQuestion adds the yes-answer
 * weights to the analysis scores, picks one or two constitutions, builds the result and sets state
 * 1. Patient search, result history, curves and statistics read these same maps, with reference
 * data loaded lazily from tongue-features.json.
 */
class CheckService {

    private static final ScheduledExecutorService ANALYSIS = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "pixpro-analysis");
        thread.setDaemon(true);
        return thread;
    });

    private static Store store() {
        return BackendServer.store;
    }

    static void registerRoutes() {
        route("file/getOssStsToken", true, req -> {
            String bucket = req.str("bucket");
            if (bucket.isEmpty()) {
                throw new Fail(2, "存储空间名称为空");
            }
            Store.Sts sts = new Store.Sts();
            sts.bucket = bucket;
            sts.userCode = req.userCode();
            sts.accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sts.expiresAt = System.currentTimeMillis() + 15 * 60 * 1000;
            String securityToken = UUID.randomUUID().toString().replace("-", "");
            store().sts.put(securityToken, sts);
            String host = System.getProperty("pixpro.oss.host", req.host.replaceAll(":\\d+$", ""));
            JsonObject token = new JsonObject();
            token.addProperty("accessKeyId", sts.accessKeyId);
            token.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("securityToken", securityToken);
            token.addProperty("expiration", date(sts.expiresAt));
            token.addProperty("bucketName", bucket);
            token.addProperty("endpoint", host + ":" + BackendServer.ossPort());
            token.addProperty("accessPath", "check/" + sts.userCode + "/");
            return token;
        });
        route("file/saveFileInfo", true, req -> {
            String key = req.str("bucketName") + "/" + req.str("remoteFilePath");
            if (!store().objects.containsKey(key)) {
                throw new Fail(2, "文件未上传：" + key);
            }
            JsonObject file = new JsonObject();
            file.addProperty("uuid", req.str("uuid"));
            file.addProperty("name", req.str("name"));
            file.addProperty("key", key);
            file.addProperty("userCode", req.userCode());
            store().files.put(req.str("uuid"), file);
            return null;
        });
        route("check/record/addCheckTask", true, CheckService::addCheckTask);
        route("check/record/addCheckUserInfo", true, CheckService::addCheckUserInfo);
        route("check/record/findRecord", true, req -> pub(record(req, req.integer("recordId", 0))));
        route("check/record/deleteCheckRecord", true, req -> {
            JsonObject record = record(req, req.integer("recordId", 0));
            int delState = req.integer("delState", 1);
            if (delState != 0 && delState != 1) {
                throw new Fail(2, "删除状态错误");
            }
            record.addProperty("_delState", delState);
            return null;
        });
        route("check/person/addOrEditCheckPatient", true, CheckService::addOrEditCheckPatient);
        route("check/person/getAllCheckPerson", true, CheckService::getAllCheckPerson);
        route("check/result/getCheckResult", true, CheckService::getCheckResult);
        route("check/result/findWithLastData", true, CheckService::findWithLastData);
        route("check/result/getCheckResultByPersonId", true, req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject result : personResults(req, req.integer("personId", 0), Long.MAX_VALUE)) {
                list.add(0, pub(result));
            }
            return list;
        });
        route("check/result/getCheckResultChartByPersonId", true, req -> {
            List<JsonObject> results = personResults(req, req.integer("personId", 0), Long.MAX_VALUE);
            JsonObject chart = new JsonObject();
            chart.add("colorOfTongueCurves", curves("shese", results, "colorOfTongueNames"));
            chart.add("colorOfMossCurves", curves("taise", results, "colorOfMossNames"));
            return chart;
        });
        route("inquiry/getQuestions", true, req -> {
            JsonObject record = record(req, req.integer("recordId", 0));
            JsonArray groups = new JsonArray();
            for (JsonElement g : BackendServer.data("questions.json").getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                JsonObject vo = new JsonObject();
                vo.addProperty("id", i(group, "id", 0));
                vo.addProperty("checkRecordId", i(record, "id", 0));
                vo.addProperty("groupContent", s(group, "groupContent"));
                vo.addProperty("groupIndex", i(group, "groupIndex", 0));
                vo.addProperty("groupContentMultiMediaJson", "");
                vo.addProperty("inquiryTimes", i(record, "_inquiryTimes", 0));
                vo.add("checkQuestionVOList", questionVOs(group, null, req));
                groups.add(vo);
            }
            return groups;
        });
        route("inquiry/answerQuestion", true, CheckService::answerQuestion);
        route("inquiry/getAllQuestionsByRecordId", true, req -> {
            JsonObject record = record(req, req.integer("recordId", 0));
            JsonObject answers = record.has("_answers") ? record.getAsJsonObject("_answers") : new JsonObject();
            JsonArray all = new JsonArray();
            for (JsonElement g : BackendServer.data("questions.json").getAsJsonArray("groups")) {
                all.addAll(questionVOs(g.getAsJsonObject(), answers, req));
            }
            return all;
        });
        route("inquiry/getAllInquiryQuestion", true, req -> {
            JsonArray all = new JsonArray();
            for (JsonElement g : BackendServer.data("questions.json").getAsJsonArray("groups")) {
                all.addAll(questionVOs(g.getAsJsonObject(), null, req));
            }
            return all;
        });
        route("character/getCharacter", true, req -> {
            JsonObject chart = new JsonObject();
            chart.add("colorOfTongueCurves", curves("shese", null, null));
            chart.add("colorOfMossCurves", curves("taise", null, null));
            JsonArray constitutions = new JsonArray();
            for (JsonElement c : features().getAsJsonArray("constitutions")) {
                constitutions.add(curve(i(c.getAsJsonObject(), "sort", 0), s(c.getAsJsonObject(), "name"), 0));
            }
            chart.add("constitutionCurves", constitutions);
            return chart;
        });
        route("character/getCharacterMapByNames", true, req -> {
            Map<String, JsonObject> map = new LinkedHashMap<>();
            for (String name : req.str("names").split(",")) {
                int dash = name.lastIndexOf('-');
                if (dash <= 0 || !features().getAsJsonObject("groups").has(name.substring(dash + 1))) {
                    continue;
                }
                for (JsonElement e : features().getAsJsonObject("groups").getAsJsonArray(name.substring(dash + 1))) {
                    JsonObject f = e.getAsJsonObject();
                    if (s(f, "name").equals(name.substring(0, dash))) {
                        JsonObject data = new JsonObject();
                        data.addProperty("characterName", s(f, "name"));
                        data.addProperty("characterType", name.substring(dash + 1));
                        data.addProperty("simpleDesc", s(f, "simpleDesc"));
                        map.put(name, data);
                    }
                }
            }
            return map;
        });
        route("character/getSymptom", true, req -> {
            JsonObject symptom = new JsonObject();
            String name = req.str("constitutionNames").split(",")[0];
            JsonObject c = constitution(name);
            if (c == null) {
                throw new Fail(2, "未知的体质：" + name);
            }
            symptom.addProperty("constitutionName", name);
            symptom.addProperty("symptomName", req.str("symptom").isEmpty() ? s(c, "symptom") : req.str("symptom"));
            symptom.addProperty("symptomDesc", s(c, "desc"));
            return symptom;
        });
        registerStatistics();
    }

    // ---------------------------------------------------------------- checks

    private static JsonObject record(Req req, int recordId) {
        JsonObject record = store().records.get(recordId);
        if (record == null || !s(record, "_userCode").equals(req.userCode())) {
            throw new Fail(CHECK_RECORD_NOT_EXIST, "检测记录不存在");
        }
        return record;
    }

    private static JsonObject file(Req req, String uuid) {
        JsonObject file = store().files.get(uuid);
        if (file == null || !s(file, "userCode").equals(req.userCode())) {
            throw new Fail(2, "图片文件不存在：" + uuid);
        }
        return file;
    }

    private static Object addCheckTask(Req req) {
        JsonObject front = file(req, req.str("imageUuid"));
        JsonObject back = file(req, req.str("backImageUuid"));
        JsonObject coords = new JsonObject();
        if (req.str("tongueBodyCoord").startsWith("{")) {
            coords = JsonParser.parseString(req.str("tongueBodyCoord")).getAsJsonObject();
        }
        int id = store().records.size() + 1;
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("recordCode", new SimpleDateFormat("'JC'yyyyMMdd").format(new Date(now)) + String.format("%04d", id));
        record.addProperty("checkState", 0);
        record.addProperty("preJudgeTongue", 0);
        record.addProperty("tip", "正在分析舌象");
        record.addProperty("checkTime", date(now));
        record.addProperty("imageUrl", req.baseUrl() + "files/" + s(front, "key"));
        record.addProperty("backImageUrl", req.baseUrl() + "files/" + s(back, "key"));
        record.addProperty("checkPersonId", 0);
        record.addProperty("checkPersonName", "");
        record.addProperty("checkPersonSex", 1);
        record.addProperty("checkPersonPhone", "");
        record.addProperty("department", "");
        record.addProperty("collectMan", "");
        record.addProperty("_userCode", req.userCode());
        record.addProperty("_time", now);
        record.addProperty("_delState", 0);
        store().records.put(id, record);

        TongueAnalyzer.Analysis analysis = TongueAnalyzer.analyse(
                store().objects.get(s(front, "key")).bytes, coords.getAsJsonArray("tongue"),
                store().objects.get(s(back, "key")).bytes, coords.getAsJsonArray("tongueBack"), features());
        record.add("_analysis", BackendServer.GSON.toJsonTree(analysis));
        if (!analysis.tongue) {
            record.addProperty("preJudgeTongue", 2);
            record.addProperty("checkState", 2);
            record.addProperty("tip", "未检测到舌头，请重新拍摄");
        } else {
            record.addProperty("preJudgeTongue", 1);
            putCrop(record, "_splitImgUrl", analysis.tongueCrop, req);
            putCrop(record, "_splitBackImgUrl", analysis.backCrop, req);
            record.addProperty("tip", "等待录入患者信息");
        }
        return id;
    }

    private static void putCrop(JsonObject record, String name, byte[] jpeg, Req req) {
        if (jpeg == null) {
            record.addProperty(name, "");
            return;
        }
        Store.Obj obj = new Store.Obj();
        obj.bytes = jpeg;
        obj.contentType = "image/jpeg";
        String key = "split/" + i(record, "id", 0) + name.replace("_", "-") + ".jpg";
        store().objects.put(key, obj);
        record.addProperty(name, req.baseUrl() + "files/" + key);
    }

    private static Object addCheckUserInfo(Req req) {
        JsonObject record = record(req, req.integer("checkRecordId", 0));
        if (i(record, "checkState", 0) != 0 || i(record, "checkPersonId", 0) > 0) {
            throw new Fail(CHECK_RECORD_STATE_ERROR, "检测记录状态异常，无法关联患者");
        }
        JsonObject person = person(req, req.integer("checkPersonId", 0));
        record.addProperty("checkPersonId", i(person, "id", 0));
        record.addProperty("checkPersonName", req.str("checkPersonName").isEmpty() ? s(person, "patientName") : req.str("checkPersonName"));
        record.addProperty("checkPersonSex", req.integer("checkPersonSex", i(person, "patientSex", 1)));
        record.addProperty("checkPersonAge", req.integer("checkPersonAge", i(person, "patientAge", 0)));
        record.addProperty("checkPersonPhone", s(person, "patientPhone"));
        record.addProperty("department", req.str("department"));
        record.addProperty("collectMan", req.str("collectMan"));
        record.addProperty("tip", "正在分析舌象");
        // The record stays 检测中 (state 0) for the analysis time, then waits for the inquiry (state 3).
        Store linked = store();
        ANALYSIS.schedule(() -> {
            synchronized (linked) {
                if (i(record, "checkState", 0) == 0) {
                    record.addProperty("checkState", 3);
                    record.addProperty("tip", "正在问诊中");
                }
            }
        }, Long.getLong("pixpro.backend.analysisSeconds", 3L), TimeUnit.SECONDS);
        return i(record, "id", 0);
    }

    private static JsonArray questionVOs(JsonObject group, JsonObject answers, Req req) {
        JsonObject data = BackendServer.data("questions.json");
        JsonArray list = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("id", i(q, "id", 0));
            vo.addProperty("questionIndex", i(q, "questionIndex", 0));
            vo.addProperty("questionContent", s(q, "content"));
            JsonObject tips = new JsonObject();
            if (!s(q, "video").isEmpty()) {
                tips.addProperty("combinationType", 3);
                tips.addProperty("video", req.baseUrl() + "files/video/" + s(q, "video"));
            }
            vo.addProperty("questionContentMultiMediaJson", tips.size() == 0 ? "" : tips.toString());
            vo.addProperty("defaultOption", s(data, "defaultOption"));
            vo.addProperty("answer", answers == null ? "" : s(answers, s(q, "id")));
            vo.addProperty("mainPerformance", s(q, "mainPerformance"));
            JsonArray answerList = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("answers")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("content", a.getAsString());
                answerList.add(answer);
            }
            vo.add("answerList", answerList);
            list.add(vo);
        }
        return list;
    }

    private static Object answerQuestion(Req req) {
        JsonObject record = record(req, req.integer("recordId", 0));
        if (i(record, "checkState", 0) != 3) {
            throw new Fail(CHECK_RECORD_STATE_ERROR, "检测记录不在问诊状态");
        }
        JsonObject answers = new JsonObject();
        for (String pair : req.str("questionIds").split("\\|")) {
            int dash = pair.indexOf('-');
            if (dash > 0) {
                answers.addProperty(pair.substring(0, dash), pair.substring(dash + 1));
            }
        }
        JsonObject analysis = record.getAsJsonObject("_analysis");
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (JsonElement c : features().getAsJsonArray("constitutions")) {
            scores.put(s(c.getAsJsonObject(), "name"), 0);
        }
        for (Map.Entry<String, JsonElement> e : analysis.getAsJsonObject("scores").entrySet()) {
            scores.merge(e.getKey(), e.getValue().getAsInt(), Integer::sum);
        }
        for (JsonElement g : BackendServer.data("questions.json").getAsJsonArray("groups")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if ("是".equals(s(answers, s(q, "id")))) {
                    scores.merge(s(q, "constitution"), i(q, "weight", 1), Integer::sum);
                }
            }
        }
        // The balanced constitution stands unless another one reaches the threshold; a close second is named too.
        int threshold = i(features(), "constitutionThreshold", 3);
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(scores.entrySet());
        ranked.removeIf(e -> "平和质".equals(e.getKey()));
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<String> names = new ArrayList<>();
        if (ranked.get(0).getValue() < threshold) {
            names.add("平和质");
        } else {
            names.add(ranked.get(0).getKey());
            if (ranked.get(1).getValue() >= threshold && ranked.get(1).getValue() * 10 >= ranked.get(0).getValue() * 7) {
                names.add(ranked.get(1).getKey());
            }
        }
        record.add("_answers", answers);
        record.addProperty("_inquiryTimes", i(record, "_inquiryTimes", 0) + 1);
        JsonObject result = buildResult(record, analysis, names);
        store().results.put(i(result, "id", 0), result);
        record.addProperty("resultId", i(result, "id", 0));
        record.addProperty("checkState", 1);
        record.addProperty("tip", "检测完成");
        return null;
    }

    private static JsonObject buildResult(JsonObject record, JsonObject analysis, List<String> names) {
        int id = store().results.size() + 1;
        long now = System.currentTimeMillis();
        JsonObject main = constitution(names.get(0));
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("checkRecordId", i(record, "id", 0));
        result.addProperty("checkTime", s(record, "checkTime"));
        result.addProperty("completeTime", date(now));
        result.addProperty("constitutionNames", String.join(",", names));
        result.addProperty("constitutionDescribe", s(main, "desc"));
        // No diagnosis is made apart from the constitution, so the constitution names are the health state.
        result.addProperty("symptomName", "");
        JsonObject names2 = analysis.getAsJsonObject("names");
        result.addProperty("colorOfTongueNames", s(names2, "shese"));
        result.addProperty("colorOfMossNames", s(names2, "taise"));
        result.addProperty("mossNames", "正常".equals(s(names2, "boluo")) ? s(names2, "taizhi") : s(names2, "taizhi") + "," + s(names2, "boluo"));
        result.addProperty("shapeOfTongueNames", s(names2, "shexing"));
        result.addProperty("bodyfluidNames", s(names2, "jinye"));
        result.addProperty("veinNames", s(names2, "vein"));
        result.addProperty("colorOfTongueCurveSort", sortOf("shese", s(names2, "shese")));
        result.addProperty("colorOfMossCurveSort", sortOf("taise", s(names2, "taise")));
        result.addProperty("singleConfig", String.valueOf(sortOf("shese", s(names2, "shese"))));
        JsonArray attrs = new JsonArray();
        String[][] pairs = {{"舌色", "shese"}, {"苔色", "taise"}, {"苔质", "taizhi"}, {"舌形", "shexing"}, {"津液", "jinye"}, {"舌下络脉", "vein"}};
        for (String[] p : pairs) {
            JsonObject attr = new JsonObject();
            attr.addProperty("attrName", p[0]);
            attr.addProperty("attrValue", s(names2, p[1]));
            attrs.add(attr);
        }
        JsonObject hsv = analysis.getAsJsonObject("metrics");
        for (String m : new String[]{"h", "s", "v"}) {
            JsonObject attr = new JsonObject();
            attr.addProperty("attrName", m.toUpperCase());
            attr.addProperty("attrValue", String.format("%.2f", hsv.get(m).getAsDouble()));
            attrs.add(attr);
        }
        result.addProperty("tongueAttrsJson", attrs.toString());
        result.addProperty("treatPlan", treatPlan(main).toString());
        String split = s(record, "_splitImgUrl");
        result.addProperty("ossSplitImgUrl", split);
        result.addProperty("ossSplitBackImgUrl", s(record, "_splitBackImgUrl"));
        for (String name : new String[]{"ossRenctImgUrl", "ossSheseImgUrl", "ossTaiseImgUrl", "ossShexingImgUrl"}) {
            result.addProperty(name, split);
        }
        for (String name : new String[]{"ossPrickImgUrl", "ossYudianImgUrl", "ossYubanImgUrl", "ossLiewenImgUrl",
                "ossToothtraceImgUrl", "ossBoluoImgUrl", "ossLuomaiLabelImgUrl", "pdfUrl"}) {
            result.addProperty(name, "");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("splitAreaLabel", split);
        extra.addProperty("hsvH", "");
        extra.addProperty("hsvS", "");
        extra.addProperty("hsvV", "");
        result.add("extraProcessImg", extra);
        result.addProperty("_personId", i(record, "checkPersonId", 0));
        result.addProperty("_userCode", s(record, "_userCode"));
        result.addProperty("_time", record.get("_time").getAsLong());
        return result;
    }

    private static JsonArray treatPlan(JsonObject constitution) {
        JsonObject plan = new JsonObject();
        plan.addProperty("diagnostic_results", s(constitution, "name"));
        plan.add("diet_rehabilitation", card(s(constitution, "diet")));
        plan.add("sports_health_care", card(s(constitution, "sports")));
        plan.add("recuperates", card(s(constitution, "emotion")));
        plan.add("occur_reason", card(s(constitution, "reason")));
        plan.add("predisposition", card(s(constitution, "predisposition")));
        plan.add("main_performance", card(s(constitution, "symptom")));
        plan.add("drug_health_care", new JsonArray());
        plan.add("massage_health_care", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(plan);
        return list;
    }

    private static JsonArray card(String message) {
        JsonObject card = new JsonObject();
        card.addProperty("message", message);
        card.add("items", new JsonArray());
        JsonArray cards = new JsonArray();
        cards.add(card);
        return cards;
    }

    // ---------------------------------------------------------------- patients and results

    private static JsonObject person(Req req, int personId) {
        JsonObject person = store().persons.get(personId);
        if (person == null || !s(person, "_userCode").equals(req.userCode())) {
            throw new Fail(2, "患者不存在");
        }
        return person;
    }

    private static Object addOrEditCheckPatient(Req req) {
        String userCode = req.userCode();
        String name = req.str("patientName");
        if (name.isEmpty()) {
            throw new Fail(2, "患者姓名不能为空");
        }
        String code = req.str("patientCode");
        JsonObject person = null;
        if (req.integer("id", 0) > 0) {
            person = person(req, req.integer("id", 0));
        } else if (!code.isEmpty()) {
            for (JsonObject p : store().persons.values()) {
                if (s(p, "_userCode").equals(userCode) && s(p, "patientCode").equals(code)) {
                    person = p;
                }
            }
        }
        if (person == null) {
            person = new JsonObject();
            int id = store().persons.size() + 1;
            person.addProperty("id", id);
            person.addProperty("_userCode", userCode);
            store().persons.put(id, person);
        }
        int age = req.integer("patientAge", -1);
        String birthday = req.str("personBirthday");
        if (age < 0 && birthday.length() >= 4) {
            age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
        }
        person.addProperty("patientCode", code);
        person.addProperty("patientName", name);
        person.addProperty("patientAge", Math.max(age, 0));
        person.addProperty("patientSex", req.integer("patientSex", 1));
        for (String field : new String[]{"patientWeight", "patientHeight"}) {
            String value = req.str(field);
            person.addProperty(field, value.matches("\\d+(\\.\\d+)?") ? Math.round(Double.parseDouble(value)) : 0);
        }
        person.addProperty("patientPhone", req.str("phoneNumber"));
        for (String field : new String[]{"pastHistory", "clinicalManifestations", "idCard", "collectMan", "patientNation",
                "patientPlace", "patientJob", "patientMarital", "patientEducation"}) {
            person.addProperty(field, req.str(field));
        }
        return i(person, "id", 0);
    }

    private static JsonObject lastRecord(int personId) {
        JsonObject last = null;
        for (JsonObject r : store().records.values()) {
            if (i(r, "checkPersonId", 0) == personId && i(r, "_delState", 0) == 0) {
                last = r;
            }
        }
        return last;
    }

    private static Object getAllCheckPerson(Req req) {
        String userCode = req.userCode();
        String text = req.str("searchContent");
        int type = req.integer("searchType", 3);
        List<JsonObject> persons = filter(store().persons.values(), p -> {
            if (!s(p, "_userCode").equals(userCode)) {
                return false;
            }
            String code = s(p, "patientCode");
            String name = s(p, "patientName");
            String phone = s(p, "patientPhone");
            return type == 0 ? code.contains(text) : type == 1 ? name.contains(text) : type == 2 ? phone.contains(text)
                    : code.contains(text) || name.contains(text) || phone.contains(text);
        });
        persons.sort(Comparator.comparingLong((JsonObject p) -> {
            JsonObject last = lastRecord(i(p, "id", 0));
            return last == null ? 0 : last.get("_time").getAsLong();
        }).thenComparingInt(p -> i(p, "id", 0)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : persons) {
            JsonObject vo = pub(p);
            vo.add("lastCheckRecord", pub(lastRecord(i(p, "id", 0))));
            rows.add(vo);
        }
        return page(rows, req);
    }

    private static Object getCheckResult(Req req) {
        String userCode = req.userCode();
        int personId = req.integer("checkPersonId", 0);
        int delState = req.integer("delState", 0);
        String text = req.str("searchContent");
        List<JsonObject> records = filter(store().records.values(), r -> s(r, "_userCode").equals(userCode)
                && i(r, "checkPersonId", 0) > 0 && (personId <= 0 || i(r, "checkPersonId", 0) == personId)
                && i(r, "_delState", 0) == delState
                && (s(r, "recordCode").contains(text) || s(r, "checkPersonName").contains(text) || s(r, "checkPersonPhone").contains(text)));
        List<JsonObject> rows = new ArrayList<>();
        for (int k = records.size() - 1; k >= 0; k--) {
            rows.add(allResult(records.get(k)));
        }
        return page(rows, req);
    }

    private static JsonObject allResult(JsonObject record) {
        JsonObject vo = new JsonObject();
        vo.add("checkRecordVO", pub(record));
        vo.add("checkResultVO", record.has("resultId") ? pub(store().results.get(i(record, "resultId", 0))) : null);
        vo.add("checkPersonVO", pub(store().persons.get(i(record, "checkPersonId", 0))));
        return vo;
    }

    private static Object findWithLastData(Req req) {
        JsonObject result = store().results.get(req.integer("resultId", 0));
        if (result == null || !s(result, "_userCode").equals(req.userCode())) {
            throw new Fail(2, "检测结果不存在");
        }
        JsonObject vo = allResult(store().records.get(i(result, "checkRecordId", 0)));
        JsonArray history = new JsonArray();
        history.add(pub(result));
        for (JsonObject r : personResults(req, i(result, "_personId", 0), result.get("_time").getAsLong())) {
            if (r != result) {
                history.add(pub(r));
            }
        }
        vo.add("historyCheckResultVOList", history);
        return vo;
    }

    /** Results of a patient's kept records up to a time, newest first (the report puts its own result first). */
    private static List<JsonObject> personResults(Req req, int personId, long until) {
        person(req, personId);
        List<JsonObject> list = filter(store().results.values(), r -> i(r, "_personId", 0) == personId
                && r.get("_time").getAsLong() <= until
                && i(store().records.get(i(r, "checkRecordId", 0)), "_delState", 0) == 0);
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("_time").getAsLong()).reversed());
        return list;
    }

    // ---------------------------------------------------------------- reference data

    private static JsonObject features;

    static synchronized JsonObject features() {
        if (features == null) {
            features = BackendServer.data("tongue-features.json");
        }
        return features;
    }

    private static JsonObject constitution(String name) {
        for (JsonElement c : features().getAsJsonArray("constitutions")) {
            if (s(c.getAsJsonObject(), "name").equals(name)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static int sortOf(String group, String name) {
        for (JsonElement e : features().getAsJsonObject("groups").getAsJsonArray(group)) {
            if (s(e.getAsJsonObject(), "name").equals(name)) {
                return i(e.getAsJsonObject(), "sort", 0);
            }
        }
        return 0;
    }

    private static JsonObject curve(int sort, String name, long count) {
        JsonObject curve = new JsonObject();
        curve.addProperty("characterCurveSort", sort);
        curve.addProperty("characterName", name);
        curve.addProperty("characterCurveSortNum", count);
        return curve;
    }

    /** One curve point per feature of the group, counting the results that show it. */
    private static JsonArray curves(String group, List<JsonObject> results, String field) {
        JsonArray curves = new JsonArray();
        for (JsonElement e : features().getAsJsonObject("groups").getAsJsonArray(group)) {
            JsonObject f = e.getAsJsonObject();
            long count = 0;
            if (results != null) {
                count = filter(results, r -> s(r, field).equals(s(f, "name"))).size();
            }
            curves.add(curve(i(f, "sort", 0), s(f, "name"), count));
        }
        return curves;
    }

    // ---------------------------------------------------------------- statistics

    private static final String STAT = "check/record/";

    private static void registerStatistics() {
        route(STAT + "getCheckNum", true, req -> statRecords(req).size());
        route(STAT + "getSexData", true, req -> {
            List<JsonObject> records = statRecords(req);
            List<JsonObject> list = new ArrayList<>();
            list.add(chart("男", filter(records, r -> i(r, "checkPersonSex", 0) == 1).size()));
            list.add(chart("女", filter(records, r -> i(r, "checkPersonSex", 0) == 2).size()));
            return list;
        });
        route(STAT + "getAgeData", true, req -> {
            List<JsonObject> records = statRecords(req);
            int[][] bands = {{0, 17}, {18, 30}, {31, 45}, {46, 60}, {61, 200}};
            String[] labels = {"18岁以下", "18-30岁", "31-45岁", "46-60岁", "60岁以上"};
            List<JsonObject> list = new ArrayList<>();
            for (int k = 0; k < bands.length; k++) {
                int[] band = bands[k];
                list.add(chart(labels[k], filter(records, r -> i(r, "checkPersonAge", -1) >= band[0]
                        && i(r, "checkPersonAge", -1) <= band[1]).size()));
            }
            return list;
        });
        route(STAT + "getJobData", true, req -> countBy(statRecords(req), "patientJob", null));
        route(STAT + "getMatrimonyData", true, req -> countBy(statRecords(req), "patientMarital", req.str("matrimonyTypes")));
        route(STAT + "getCheckStatistics", true, req -> {
            Map<String, Integer> perDay = new LinkedHashMap<>();
            for (JsonObject r : statRecords(req)) {
                perDay.merge(new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.get("_time").getAsLong())), 1, Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            perDay.forEach((day, n) -> list.add(chart(day, n)));
            return list;
        });
        route(STAT + "getConstitutionNum", true, req -> {
            Map<String, Long> counts = new LinkedHashMap<>();
            for (String name : req.str("constitutions").split(",")) {
                if (!name.isEmpty()) {
                    counts.put(name, 0L);
                }
            }
            for (JsonObject r : statRecords(req)) {
                JsonObject result = store().results.get(i(r, "resultId", 0));
                if (result != null) {
                    counts.computeIfPresent(s(result, "constitutionNames").split(",")[0], (k, n) -> n + 1);
                }
            }
            return counts;
        });
    }

    /** The kept records of the user with a patient linked. */
    private static List<JsonObject> statRecords(Req req) {
        String userCode = req.userCode();
        if (!req.str("userCode").isEmpty() && !req.str("userCode").equals(userCode)) {
            throw new Fail(2, "无权查看其他账号的统计数据");
        }
        return filter(store().records.values(), r -> s(r, "_userCode").equals(userCode)
                && i(r, "_delState", 0) == 0 && i(r, "checkPersonId", 0) > 0);
    }

    private static JsonObject chart(String x, int y) {
        JsonObject vo = new JsonObject();
        vo.addProperty("xValue", x);
        vo.addProperty("yValue", y);
        return vo;
    }

    /** Counts the records by a field of their patient, in the given order or in order of appearance. */
    private static List<JsonObject> countBy(List<JsonObject> records, String field, String order) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (order != null) {
            for (String name : order.split(",")) {
                counts.put(name, 0);
            }
        }
        for (JsonObject r : records) {
            String value = s(store().persons.get(i(r, "checkPersonId", 0)), field);
            if (!value.isEmpty() && (order == null || counts.containsKey(value))) {
                counts.merge(value, 1, Integer::sum);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        counts.forEach((x, y) -> list.add(chart(x, y)));
        return list;
    }
}
