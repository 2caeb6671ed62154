/*
 * Displays a receipt sample in a data-bound layout: onCreateView reads the sample URL from the
 * navigation arguments into the binding, onViewCreated hands window insets on the content
 * container to SystemBarsPaddingHandler, and each resume reports the screen to Analytics.
 */
package com.galdatec.hatch.receipt.presentation.view

import androidx.core.view.ViewCompat

import androidx.databinding.DataBindingUtil

import app.analytics.Analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import bindings.ReceiptSampleBinding

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

import androidx.navigation.NavArgsLazy

import receipt.ui.ReceiptSampleFragmentArgs
import receipt.ui.SystemBarsPaddingHandler

@Instrumented
class ReceiptSampleFragment : Fragment(), TraceFieldInterface {
    /**
     * Parsed from the fragment's arguments on first access, which happens in onCreateView; a
     * fragment created without arguments throws IllegalStateException there.
     */
    private val viewModel by NavArgsLazy(ReceiptSampleFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment ${this@ReceiptSampleFragment} has null arguments")
    }

    /**
     * Assigned in onCreateView; onViewCreated can read it because the Fragment lifecycle runs
     * onCreateView first.
     */
    private lateinit var binding: ReceiptSampleBinding

    // Traces are not kept by this fragment.
    override fun _nr_setTrace(trace: Trace) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Retries enterMethod until it returns without NoSuchFieldError; the trace it opens is
        // closed by exitMethod just before the view is returned.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "ReceiptSampleFragment#onCreateView", null)
            } catch (NoSuchFieldError: java.lang.NoSuchFieldError) {
                continue
            }
            break
        }
        // Inflates the receipt sample layout through data binding.
        binding =
            DataBindingUtil.inflate<ReceiptSampleBinding>(inflater, 2131558501, container, false).apply {
                setLifecycleOwner(this@ReceiptSampleFragment)
                setSampleUrl(viewModel.sampleUrl)
            }
        val view = binding.root
        TraceMachine.exitMethod()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports it again.
        Analytics.trackScreen("receipt_sample")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentContainer, SystemBarsPaddingHandler())
    }
}
