package com.raltetix.pixpro.backend;

/** Lets a test set where the stand-in's check record stands, as the real analysis would move it. */
public final class Records {

    private Records() {
    }

    public static void setState(int recordId, int checkState, int preJudgeTongue) {
        synchronized (BackendServer.store) {
            BackendServer.store.records.get(recordId).addProperty("checkState", checkState);
            BackendServer.store.records.get(recordId).addProperty("preJudgeTongue", preJudgeTongue);
        }
    }

    public static int personId(int recordId) {
        synchronized (BackendServer.store) {
            return BackendServer.store.records.get(recordId).get("checkPersonId").getAsInt();
        }
    }
}
