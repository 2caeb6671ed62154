package com.galdatec.hatch.network

import Z8.B_2
import Z8.E_2
import Z8.I_2
import Z8.t_2
import Z8.w_2
import a9.b_2

internal class AccountDtoJsonAdapter(
  moshi: E_2
) : t_2<AccountDto>() {
  private val options: w_2.a_2 = w_2.a_2.a("accounts")

  private val listOfMapOfStringStringAdapter: t_2<List<Map<String, String>>> =
      moshi.c(I_2.d(List::class.java, I_2.d(Map::class.java,
      String::class.java, String::class.java)), emptySet(), "accounts")

  override fun a(reader: w_2): AccountDto {
    var accounts: List<Map<String, String>>? = null
    reader.j()
    while (reader.hasNext()) {
      // If accounts repeats, the last value wins; an explicit JSON null fails at once.
      when (reader.o0(options)) {
        0 -> accounts = listOfMapOfStringStringAdapter.a(reader) ?:
            throw b_2.l("accounts", "accounts", reader)
        -1 -> {
          reader.q0()
          reader.skipValue()
        }
      }
    }
    reader.B()
    // A missing accounts key fails only after the whole object has been read.
    return AccountDto(
        accounts = accounts ?: throw b_2.f("accounts", "accounts", reader)
    )
  }

  override fun e(writer: B_2, value: AccountDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.g0("accounts")
    listOfMapOfStringStringAdapter.e(writer, value.accounts)
    writer.V()
  }

  /**
   * Capacity 32 fits exactly: 21 for the prefix, 10 for AccountDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AccountDto").append(')')
  }
}
