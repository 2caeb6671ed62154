package app.di;

public final class ModuleHolder {
  /**
   * Every caller shares this one module; its definitions run once.
   */
  public static final Ze.a_2 module;

  static {
    // Fills a fresh module with the definitions once, at class load.
    ViewModelModule definition = new ViewModelModule();
    Ze.a_2 created = new Ze.a_2(0);
    definition.invoke(created);
    module = created;
  }
}
