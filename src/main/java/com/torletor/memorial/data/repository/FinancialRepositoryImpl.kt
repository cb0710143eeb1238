/*
 * Implements GiftCardApi with two server calls, each wrapped in a cold Flow that runs on
 * Dispatchers.IO. Each financialApi result goes through map() and is then handled as a Success or
 * a Failure. After a successful gift, giftPoints writes the returned balances to the datastore and
 * the database before it emits. Any exception inside either flow is printed, reported to
 * CrashReporter and emitted as a Failure with the generic unknown-error message, so it does not
 * reach the collector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.remote.dto.response.NewPointsResponse
import com.torletor.memorial.data.remote.services.FinancialApi
import app.network.api.GiftCardApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import app.bridge.CrashReporter

class FinancialRepositoryImpl(
    private val financialApi: FinancialApi,
    private val userInfoDatastore: UserInfoDatastore,
    private val database: AppDatabase
) : GiftCardApi {

    /**
     * Emits the redeem result once and stores nothing locally.
     */
    override fun consumeGiftCard(code: String): Flow<Response<NewPointsResponse>> {
        return flow<Response<NewPointsResponse>> {
            emit(
                financialApi.consumeGiftCard(code).map()
            )
        }.catch { e ->
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
            emit(Failure(RequestError(messageId = R.string.error_unknown)))
        }.retry(2)
            .flowOn(Dispatchers.IO)
    }

    override fun giftPoints(receiver: Int, points: Int): Flow<Response<Unit>> {
        return flow<Response<Unit>> {
            when (val response = financialApi.giftPoints(receiver, points).map()) {
                is Success -> {
                    val body = response.value
                    // first() reads the currently stored id, so the sender is always the signed-in
                    // user and never a parameter.
                    val senderId = userInfoDatastore.getUserId().first()
                    //set points
                    userInfoDatastore.setPoints(body.senderPoints)
                    //db
                    database.updateUserPoints(senderId, body.senderPoints)
                    // Both rows take the balances the server reported, so the local database
                    // matches the server after a gift.
                    database.updateUserPoints(receiver, body.receiverPoints)

                    emit(Success(Unit))
                }
                is Failure -> {
                    // The error is wrapped again because this flow emits Response<Unit>, not the
                    // API's response type.
                    emit(Failure(response.error))
                }
            }
        }.catch { e ->
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
            emit(Failure(RequestError(messageId = R.string.error_unknown)))
        }.retry(2)
            .flowOn(Dispatchers.IO)

    }
}
