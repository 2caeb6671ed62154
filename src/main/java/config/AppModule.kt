package config

import common.Value4703Supplier
import app.di10.Value4704Supplier
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Registers seventeen Koin singletons of type String, each under a numeric StringQualifier and
 * produced by its supplier. Because of single, each supplier runs at most once per Koin container,
 * on first lookup, and later lookups with the same qualifier text get that same string.
 */
val AppModule: Module = module {
    single<String>(StringQualifier("4109"), definition = Value4109Supplier())
    single<String>(StringQualifier("4110"), definition = Value4110Supplier())
    single<String>(StringQualifier("4111"), definition = Value4111Supplier())
    single<String>(StringQualifier("4112"), definition = Value4112Supplier())
    single<String>(StringQualifier("4114"), definition = Value4114Supplier())
    single<String>(StringQualifier("4201"), definition = Value4201Supplier())
    single<String>(StringQualifier("4202"), definition = Value4202Supplier())
    single<String>(StringQualifier("4203"), definition = Value4203Supplier())
    single<String>(StringQualifier("4204"), definition = Value4204Supplier())
    single<String>(StringQualifier("4205"), definition = Value4205Supplier())
    single<String>(StringQualifier("4206"), definition = Value4206Supplier())
    single<String>(StringQualifier("4605"), definition = Value4605Supplier())
    // The last five suppliers take an integer argument, and Value4703Supplier and
    // Value4704Supplier are imported from other packages rather than config.
    single<String>(StringQualifier("4606"), definition = Value4606Supplier(0))
    single<String>(StringQualifier("4701"), definition = Value4701Supplier(0))
    single<String>(StringQualifier("4702"), definition = Value4702Supplier(0))
    single<String>(StringQualifier("4703"), definition = Value4703Supplier(1))
    single<String>(StringQualifier("4704"), definition = Value4704Supplier(2))
}
