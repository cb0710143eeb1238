/*
 * Declares suspending form-post endpoints for redeeming a gift card and for giving points to
 * another user. They return the app's NetworkResponse wrapper instead of Retrofit's Response. A
 * call adapter for NetworkResponse must therefore be registered on the Retrofit instance for these
 * methods to work.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.torletor.memorial.data.adapter.BaseResponse;
import com.torletor.memorial.data.adapter.NetworkResponse;
import com.torletor.memorial.data.remote.dto.response.GiftPointsResponse;
import com.torletor.memorial.data.remote.dto.response.NewPointsResponse;

public interface FinancialApi {
    @FormUrlEncoded
    @POST("financial/consumeGiftCard")
    Object consumeGiftCard(@Field("code") String giftCode, Continuation<? super NetworkResponse<NewPointsResponse, BaseResponse>> continuation);

    /**
     * The recipient's id is sent under the form field name receiver.
     */
    @FormUrlEncoded
    @POST("financial/giftPoints")
    Object giftPoints(@Field("receiver") int userId, @Field("points") int points, Continuation<? super NetworkResponse<GiftPointsResponse, BaseResponse>> continuation);
}
