/*
 * Retrofit endpoints for chat. A GET fetches a chat token and a POST launches a conversation from
 * session and store data. Both request JSON and return the parsed body, so a non-2xx reply throws
 * HttpException.
 */
package app.network.api

import com.galdatec.hatch.network.dto.ChatConversationCreationBodyM2
import com.galdatec.hatch.network.dto.ChatConversationDto
import com.galdatec.hatch.network.dto.ChatTokenDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChatApi {

    @Headers("Accept: application/json")
    @GET("chat/androiduser/get")
    suspend fun getChatToken(): ChatTokenDto

    @Headers("Accept: application/json")
    @POST("chat/conversation/launch")
    suspend fun launchChatConversation(@Body sessionAndStoreData: ChatConversationCreationBodyM2): ChatConversationDto
}
