/*
 * Holds an on/off ObservableBoolean that starts false and is switched by enable and disable. It
 * also keeps a provider and an onChange callback typed on Params, plus a CctBackendDispatcher
 * built around this instance.
 */
package app.ui.toggle;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import transport.cct.CctBackendDispatcher;

public final class ToggleableAction<Params> {

    public final Function0<Params> provider;
    public final Function1<Params, Unit> onChange;

    public final ObservableBoolean state;

    public final CctBackendDispatcher observer;

    public ToggleableAction(Function0<? extends Params> provider, Function1<? super Params, Unit> onChange) {
        // The casts narrow the wildcard types. A provider of a Params subtype still yields Params
        // values, and a callback accepting a supertype accepts them, so the casts hold.
        this.provider = (Function0<Params>) provider;
        this.onChange = (Function1<Params, Unit>) onChange;
        this.state = new ObservableBoolean(false);
        // Created last, so every other field is already assigned when the dispatcher receives
        // this.
        this.observer = new CctBackendDispatcher(this);
    }

    public final void enable() {
        // ObservableBoolean notifies its listeners only when the value actually changes, so a
        // repeated enable sends nothing.
        state.set(true);
    }

    public final void disable() {

        // As with enable, setting false when the state is already false sends no change
        // notification.
        state.set(false);
    }
}
