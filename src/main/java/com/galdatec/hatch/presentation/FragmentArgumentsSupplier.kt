/*
 * A function object that returns the fragment's current arguments when invoked and throws
 * IllegalStateException if none were set.
 */
package com.galdatec.hatch.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsSupplier(
  private val fragment: Fragment
) : () -> Bundle {

  override fun invoke(): Bundle {
    return fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
