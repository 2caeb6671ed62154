/*
 * Acts as a bound reference to EditProfileViewModel2.onBirthdayTextChanged but carries its own
 * body. It checks the typed birthday text against MM/dd/yyyy and the store's validator, then sets
 * birthdayError and birthday on the bound view model. That view model is the receiver passed in at
 * construction.
 */
package com.galdatec.hatch.authentication.presentation.view

import app.feed.viewmodel.EditProfileViewModel2
import app.feed.viewmodel.validator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl

class BirthdayTextChangedFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : Function1<String?, Any?>, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(dateText: String?) {
        val viewModel = receiver as EditProfileViewModel2
        // Cleared first, so any rejected or incomplete text leaves birthday null; null text also
        // leaves birthdayError as it was.
        viewModel.birthday.set(null)
        if (dateText != null) {
            val len = (dateText as String).length
            val birthdayError = viewModel.birthdayError
            if (len != 10) {
                birthdayError.set(true)
            }
            else {
                val format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply {
                    // Non-lenient parsing rejects dates such as 02/30/2000 instead of rolling them
                    // over into March.
                    isLenient = false
                }
                var birthdayDate: Date? = null
                try {
                    birthdayDate = format.parse(dateText)
                }
                catch (ex: ParseException) {
                    // an unparseable date leaves birthdayDate null
                }
                if (birthdayDate != null) {
                    birthdayError.set(!viewModel.store.validator.isValidBirthday(birthdayDate))
                    if (!birthdayError.get()) {
                        viewModel.birthday.set(birthdayDate)
                    }
                }
                else {
                    birthdayError.set(true)
                }
            }
        }
    }
}
