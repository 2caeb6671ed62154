/*
 * Signs in with a username and password through the auth repository.
 */
package app.auth2

import app.profile.EmailLogin
import com.ownid.sdk.dsl.AuthResult
import address.regions.AppError
import address.regions.Either

/**
 * A Left maps NotFound and ValidationError to fixed messages and any other error to "Unknown
 * error"; a Right means logged in.
 */
internal suspend fun loginWithPassword(u:String,p:String):AuthResult{val repo=ServiceLocator.authRepository;return when(val r=repo.run(EmailLogin(u,p))){is Either.Left->AuthResult.Fail(when(r.value){is AppError.NotFound->"Broken account";is AppError.ValidationError->"Invalid password";else->"Unknown error"});is Either.Right->AuthResult.LoggedIn()}}
