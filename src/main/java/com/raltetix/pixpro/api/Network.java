/*
 * Static factories that turn each API interface into a callable Retrofit proxy. Each getter calls
 * HttpUtil.buildRetrofit() and then create on the result, so every call yields a new proxy object.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.utils.retrofit.HttpUtil;

public class Network {

    public static LoginApi getLoginApi() {
        // The base URL, converters and call adapters set by buildRetrofit apply to every interface
        // made here; the Observable return types need an RxJava call adapter on that Retrofit.
        return HttpUtil.buildRetrofit().create(LoginApi.class);
    }

    public static MemberApi getMemberApi() {
        return HttpUtil.buildRetrofit().create(MemberApi.class);
    }

    public static SettingApi getSettingApi() {
        return HttpUtil.buildRetrofit().create(SettingApi.class);
    }

    public static CheckApi getCheckApi() {
        return HttpUtil.buildRetrofit().create(CheckApi.class);
    }

    public static CheckHistoryApi getCheckHistoryApi() {
        return HttpUtil.buildRetrofit().create(CheckHistoryApi.class);
    }

    public static CheckInfoApi getCheckInfoApi() {
        return HttpUtil.buildRetrofit().create(CheckInfoApi.class);
    }

    public static CheckUploadApi getCheckUploadApi() {
        return HttpUtil.buildRetrofit().create(CheckUploadApi.class);
    }

    public static InquiryApi getInquiryApi() {
        return HttpUtil.buildRetrofit().create(InquiryApi.class);
    }

    public static CharacterApi getCharacterApi() {
        return HttpUtil.buildRetrofit().create(CharacterApi.class);
    }

    public static StatisticsApi getStatisticsApi() {
        return HttpUtil.buildRetrofit().create(StatisticsApi.class);
    }
}
