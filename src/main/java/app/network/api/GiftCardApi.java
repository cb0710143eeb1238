/*
 * Declares gift-card redemption and point transfers, both returning a Flow of Response directly
 * rather than suspending.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.data.remote.dto.response.NewPointsResponse;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface GiftCardApi {
  Flow<Response<NewPointsResponse>> consumeGiftCard(String code);

  Flow<Response<Unit>> giftPoints(int userId, int points);
}
