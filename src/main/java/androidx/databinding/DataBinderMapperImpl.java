package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it joins the app's mapper and the mapper of
 * each of its feature modules, so that inflating or binding any of the app's layouts gives its
 * binding class. The mappers are added by name, as MergedDataBinderMapper does for features, and
 * each one brings its own dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.galdatec.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.authentication.presentation.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.cards.presentation.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.chat.ui.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.eventcheckin.ui.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.feed.presentation.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.more.presentation.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.myzumiezstore.ui.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.profile.presentation.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.receipt.presentation.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.storecheckin.ui.DataBinderMapperImpl");
        addMapper("com.galdatec.hatch.uicommon.DataBinderMapperImpl");
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
