/*
 * Function0 that builds a ParametersHolder from the fragment's current screen link. Each call
 * reads the link again, so the holder reflects its value at call time, not at construction.
 */
package app.flow;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

public final class ChooseStoreLinksProvider implements Function0 {

    public final ChooseMyStoreFragment fragment;

    public ChooseStoreLinksProvider(ChooseMyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The link is cast to MainScreenLink.Browse. A null value passes the cast, but any other
        // link type throws ClassCastException.
        Object[] listParams = {(MainScreenLink.Browse) this.fragment.screenLink.getValue()};

        // The single link becomes a one-element mutable list. The second argument is null.
        ParametersHolder vmParams = new ParametersHolder(ArraysKt.toMutableList(listParams), null);

        return vmParams;
    }
}
