/*
 * Builds the Magento Moshi for kind 0 and the ReceiptTimeConfig for any other kind. Both are
 * singles, so the adapter set and the start-of-day instant are fixed on first lookup.
 */
package app.di4

import app.receipt2.ReceiptTimeConfig
import com.squareup.moshi.Moshi
import com.galdatec.hatch.network.AccountAdapter
import com.galdatec.hatch.network.BottomsSizeDtoAdapter
import com.galdatec.hatch.network.DateStringAdapter
import com.galdatec.hatch.network.GenderDtoAdapter
import com.galdatec.hatch.network.ShoesSizeDtoAdapter
import com.galdatec.hatch.network.SizeTypeDtoAdapter
import com.galdatec.hatch.network.TopsSizeDtoAdapter
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class MoshiAndDateDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = when (kind) {
        // Moshi tries adapters in the order they were added, so an earlier one wins when two
        // handle the same type.
        0 -> Moshi.Builder()
        .add(AccountAdapter())
        .add(GenderDtoAdapter())
        .add(ShoesSizeDtoAdapter())
        .add(BottomsSizeDtoAdapter())
        .add(TopsSizeDtoAdapter())
        .add(SizeTypeDtoAdapter())
        .add(DateStringAdapter())
        .build()
        else -> ReceiptTimeConfig(
        receiptSource = scope.get(),
        startOfDay = Calendar.getInstance(scope.get<TimeZone>(StringQualifier("CROWD_TWIST_TIME_ZONE_TAG"))).also {
            // Calendar months are zero-based, so the month argument 1 means the second month. The
            // fields are read in the CROWD_TWIST_TIME_ZONE_TAG zone, which AppModule binds to UTC.
            it.set(2021, 1, 11, 0, 0, 0)
            // The six-field set() keeps the millisecond left over from the current time, so
            // clearing it makes the instant exact and repeatable.
            it.set(Calendar.MILLISECOND, 0)
        }.time
    )
    }
}
