/*
 * Converts rater summaries between org.json values and lists. A JSON array text is parsed element
 * by element into PostRaterSummary objects, and a list is written back as an array text built from
 * each item's mapToJsonString result.
 */
package com.torletor.memorial.domain.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostRaterSummaryKt {
    /**
     * Missing keys fall back to optInt's 0 and optString's "", so {"userId":7} yields a summary
     * with id 7 and two empty strings.
     */
    public static final PostRaterSummary mapFromJsonObjectString(JSONObject jsonObject) {
        return new PostRaterSummary(
            jsonObject.optInt("userId"),
            jsonObject.optString("username"),
            jsonObject.optString("profilePicture")
        );
    }


    public static final List<PostRaterSummary> mapFromJsonArrayString(String str) throws JSONException {
        ArrayList<PostRaterSummary> arrayList = new ArrayList<>();
        JSONArray jSONArray = new JSONArray(str);
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is read as a string and then parsed again as an object, and one
            // malformed element throws JSONException, so no partial list is returned.
            String string = jSONArray.getString(i);
            arrayList.add(mapFromJsonObjectString(new JSONObject(string)));
        }
        return arrayList;
    }

    public static final String mapToJsonArrayString(List<PostRaterSummary> list) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            jSONArray.put(list.get(i).mapToJsonString());
        }
        String jSONArray2 = jSONArray.toString();
        return jSONArray2;
    }


}
