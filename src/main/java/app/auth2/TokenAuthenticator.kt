/*
 * Completes an OwnID session by logging in with the token carried in a JSON payload.
 */
package app.auth2

import com.ownid.sdk.AuthMethod
import com.ownid.sdk.dsl.AuthResult
import address.regions.AppError
import address.regions.Either
import org.json.JSONObject

/**
 * t must be a JSON object with a string "token" field, or JSONObject throws; errors map to
 * messages the same way as in loginWithPassword.
 */
internal suspend fun loginWithToken(l:String,t:String,p:String,m:AuthMethod):AuthResult{val t0=JSONObject(t).getString("token");val repo=ServiceLocator.authRepository;return when(val r=repo.loginWithCredentials(t0,null)){is Either.Left->AuthResult.Fail(when(r.value){is AppError.NotFound->"Broken account";is AppError.ValidationError->"Invalid password";else->"Unknown error"});is Either.Right->AuthResult.LoggedIn()}}
