/*
 * Walks a FragmentManager's fragment tree recursively, descending into each fragment's child
 * manager. Children are reached through FragmentManagerHelper, which returns null for fragments
 * without an attached host. The walks find a visible fragment, test whether all fragments were
 * declared in layout, map each fragment to its class name, and count resumed fragments. Before
 * each descent, each walk ensures that the shared ComponentRegistry exists.
 */
package app.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.CoreModule
import app.data.DataModule

class FragmentUtils {

    /**
     * The fragmentManager argument must not be null despite its type, because it is dereferenced
     * with !! at once.
     */
    fun findVisibleFragment(fragmentManager: FragmentManager?): Fragment? {
        var target: Fragment? = null
        val fragments = fragmentManager!!.fragments
        val iterator = fragments.iterator()

        while (iterator.hasNext()) {
            val fragment = iterator.next()
            // A later visible sibling replaces an earlier one, so for siblings [A visible, B
            // visible] the result is B.
            if (fragment.isVisible) {
                target = fragment
            }

            if (ComponentRegistry.instance == null) {
                if (DataModule.instance == null) {
                    DataModule.instance = DataModule()
                }
                val dataModule = DataModule.instance!!
                if (CoreModule.instance == null) {
                    CoreModule.instance = CoreModule()
                }
                val coreModule = CoreModule.instance!!
                ComponentRegistry.instance = ComponentRegistry(dataModule, coreModule)
            }
            val registry = ComponentRegistry.instance!!
            registry.fragmentManagerHelper()

            // A non-null result proves the fragment is attached, which makes the direct
            // childFragmentManager reads below safe from the attach exception.
            if (FragmentManagerHelper.getChildFragmentManagerSafely(fragment) != null) {
                val childFragments = fragment.childFragmentManager.fragments
                if (!childFragments.isEmpty()) {
                    // The recursive result replaces target even when it is null. So [A visible,
                    // with children none of which are visible] returns null, while [A, B hidden
                    // with visible child C] returns C.
                    target = findVisibleFragment(fragment.childFragmentManager)
                }
            }
        }

        return target
    }

    companion object {

        @JvmStatic
        fun areAllInLayout(fragmentManager: FragmentManager): Boolean {
            val fragments = fragmentManager.fragments
            val iterator = fragments.iterator()

            while (true) {
                var fragment: Fragment
                while (iterator.hasNext()) {
                    fragment = iterator.next()
                    if (fragment.isInLayout) {
                        if (ComponentRegistry.instance == null) {
                            if (DataModule.instance == null) {
                                DataModule.instance = DataModule()
                            }
                            val dataModule = DataModule.instance!!
                            if (CoreModule.instance == null) {
                                CoreModule.instance = CoreModule()
                            }
                            val coreModule = CoreModule.instance!!
                            ComponentRegistry.instance = ComponentRegistry(dataModule, coreModule)
                        }
                        val registry = ComponentRegistry.instance!!
                        registry.fragmentManagerHelper()

                        val childFragmentManager = FragmentManagerHelper.getChildFragmentManagerSafely(fragment)
                        // A fragment with no attached child manager counts as satisfied. Otherwise
                        // its whole subtree must also pass, and the first failure ends the walk
                        // with false.
                        if (childFragmentManager != null && !areAllInLayout(childFragmentManager)) {
                            return false
                        }
                    } else {
                        return false
                    }
                }

                return true
            }
        }

        @JvmStatic
        fun collectFragmentNames(fragmentManager: FragmentManager?): HashMap<Fragment, String> {
            val fragmentNames = HashMap<Fragment, String>()
            if (fragmentManager != null) {
                val fragments = fragmentManager.fragments
                val iterator = fragments.iterator()

                while (iterator.hasNext()) {
                    val fragment = iterator.next()
                    // The parent's entry is stored before the try, so an exception while
                    // descending loses only the subtree, not this fragment.
                    fragmentNames[fragment] = fragment.javaClass.simpleName

                    try {
                        if (ComponentRegistry.instance == null) {
                            if (DataModule.instance == null) {
                                DataModule.instance = DataModule()
                            }
                            val dataModule = DataModule.instance!!
                            if (CoreModule.instance == null) {
                                CoreModule.instance = CoreModule()
                            }
                            val coreModule = CoreModule.instance!!
                            ComponentRegistry.instance = ComponentRegistry(dataModule, coreModule)
                        }
                        val registry = ComponentRegistry.instance!!
                        registry.fragmentManagerHelper()

                        if (FragmentManagerHelper.getChildFragmentManagerSafely(fragment) != null) {
                            val childFragments = fragment.childFragmentManager.fragments
                            if (!childFragments.isEmpty()) {
                                fragmentNames.putAll(collectFragmentNames(fragment.childFragmentManager))
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            return fragmentNames
        }

        @JvmStatic
        fun countResumedFragments(fragmentManager: FragmentManager): Int {
            var count = 0

            val fragments = fragmentManager.fragments
            val iterator = fragments.iterator()

            while (iterator.hasNext()) {
                val fragment = iterator.next()
                if (fragment.isResumed) {
                    ++count
                }

                if (ComponentRegistry.instance == null) {
                    if (DataModule.instance == null) {
                        DataModule.instance = DataModule()
                    }
                    val dataModule = DataModule.instance!!
                    if (CoreModule.instance == null) {
                        CoreModule.instance = CoreModule()
                    }
                    val coreModule = CoreModule.instance!!
                    ComponentRegistry.instance = ComponentRegistry(dataModule, coreModule)
                }
                val registry = ComponentRegistry.instance!!
                registry.fragmentManagerHelper()

                // Fragments without an attached host contribute only their own resumed state.
                val childFragmentManager = FragmentManagerHelper.getChildFragmentManagerSafely(fragment)
                if (childFragmentManager != null) {
                    count += countResumedFragments(childFragmentManager)
                }
            }

            return count
        }
    }
}
