package app.di;

import org.koin.core.module.Module;

public final class ModuleHolder {
  /**
   * Every caller shares this one module; its definitions run once.
   */
  public static final Module module;

  static {
    // Fills a fresh module with the definitions once, at class load.
    AppModule definition = AppModule.INSTANCE;
    Module created = new Module();
    definition.invoke(created);
    module = created;
  }
}
