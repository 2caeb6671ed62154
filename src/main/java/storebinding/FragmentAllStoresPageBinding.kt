package storebinding

import android.view.View
import com.galdatec.hatch.R

/** The views of the map page (fragment_all_stores_page) that its loading state switches. */
class FragmentAllStoresPageBinding(val root: View, val contentView: View, val loadingView: View) {
    companion object {
        fun bind(view: View) = FragmentAllStoresPageBinding(
            view, view.findViewById(R.id.all_stores_page_content)!!, view.findViewById(R.id.all_stores_page_loading)!!
        )
    }
}
