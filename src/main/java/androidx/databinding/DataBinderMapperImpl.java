package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it joins the app's mapper and the mapper of
 * each of its feature modules, so that inflating or binding any of the app's layouts gives its
 * binding class. The feature mappers are added by package name (addMapper(String) appends
 * ".DataBinderMapperImpl" and loads the class on the first layout no loaded mapper knows), and
 * each one brings its own dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.galdatec");
        addMapper("com.galdatec.hatch.authentication.presentation");
        addMapper("com.galdatec.hatch.cards.presentation");
        addMapper("com.galdatec.hatch.chat.ui");
        addMapper("com.galdatec.hatch.eventcheckin.ui");
        addMapper("com.galdatec.hatch.feed.presentation");
        addMapper("com.galdatec.hatch.more.presentation");
        addMapper("com.galdatec.hatch.myzumiezstore.ui");
        addMapper("com.galdatec.hatch.profile.presentation");
        addMapper("com.galdatec.hatch.receipt.presentation");
        addMapper("com.galdatec.hatch.storecheckin.ui");
        addMapper("com.galdatec.hatch.uicommon");
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
