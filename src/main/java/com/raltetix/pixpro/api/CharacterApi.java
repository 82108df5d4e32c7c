/*
 * Retrofit declarations for character lookups: a chart by type and codes, data by names, and
 * symptom text for constitution names. Each call returns an RxJava Observable of the ResData
 * envelope, and codes and names are sent as single query strings, so joining several values into
 * one string is up to the caller.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CharacterChart;
import com.raltetix.pixpro.data.model.check.CharacterData;
import com.raltetix.pixpro.data.model.check.CheckConstitutionSymptom;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CharacterApi {

    @GET("backend/medical/m/character/getCharacter")
    Observable<ResData<CharacterChart>> getCharacter(@Query("type") int type, @Query("codes") String codes);

    @GET("backend/medical/m/character/getCharacterMapByNames")
    Observable<ResData<Map<String, CharacterData>>> getCharacterMapByNames(@Query("names") String names);

    @GET("backend/medical/m/character/getSymptom")
    Observable<ResData<CheckConstitutionSymptom>> getSymptom(@Query("constitutionNames") String constitutionNames,
                                                             @Query("symptom") String symptom);
}
