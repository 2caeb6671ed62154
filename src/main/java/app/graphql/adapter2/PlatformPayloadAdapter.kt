package app.graphql.adapter2

import app.checkout.models.AccountCreatedInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object PlatformPayloadAdapter : b_2<AccountCreatedInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): AccountCreatedInput {
        // Reading is unsupported: this adapter only serializes, and any attempt to parse the type
        // throws.
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: AccountCreatedInput) {
        writer.O0("platform")
        // platform is always the literal "ANDROID". Only version and payload come from value.
        d_2.a.a(writer, customScalarAdapters, "ANDROID")
        writer.O0("version")
        d_2.a.a(writer, customScalarAdapters, value.version)
        writer.O0("payload")
        // payload is written through EmailAdapter, so it carries just the email key.
        d_2.c(EmailAdapter, false).a(writer, customScalarAdapters, value.payload)
    }

}
