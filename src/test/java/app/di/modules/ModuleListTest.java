package app.di.modules;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts Koin as the program's start does (androidContext, then ModuleList.modules) and checks
 * that every module of the list is loaded and that the application context resolves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleListTest {

    @After
    public void stop() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void startLoadsEveryModuleOfTheListWithTheApplicationContext() {
        Application application = RuntimeEnvironment.getApplication();
        Koin koin = DefaultContextExtKt.startKoin(app -> {
            KoinExtKt.androidContext(app, application);
            app.modules(ModuleList.INSTANCE.getModules());
            return Unit.INSTANCE;
        }).getKoin();

        for (Module module : ModuleList.INSTANCE.getModules()) {
            assertTrue(module.isLoaded());
        }
        assertSame(application, koin.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
