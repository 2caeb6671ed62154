/*
 * Click listener for two screens, picked by type. Type 0 starts SetStorePromptCoroutine in the
 * fragment's lifecycleScope, so it is cancelled when that lifecycle is destroyed. Any other type
 * hides RegisterFragment's included section.
 */
package app.flow

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment
import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment
import kotlinx.coroutines.launch

class PromptOrHideClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment as SetMyStorePromptFragment
                fragment.lifecycleScope.launch {
                    SetMyStorePromptFragment.SetStorePromptCoroutine(fragment)
                }
            }
            else -> {
                fragment as RegisterFragment
                // GONE also removes the section's layout space.
                fragment.binding.includedSection.root.visibility = View.GONE
            }
        }
    }
}
