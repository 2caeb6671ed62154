package com.galdatec.hatch.uicommon.youtubeplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding2.YouTubePlayerBinding
import com.galdatec.hatch.uicommon.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import youtube.player.YoutubeInsetsListener
import youtube.player.YoutubePlayerViewModel

/**
 * Plays the video of the "url" argument (YoutubeArgs, action to_youtube) in the served
 * YouTubePlayerView; its close button leaves the screen.
 */
class YoutubePlayerFragment : Fragment() {

    val viewModel: YoutubePlayerViewModel by viewModel { parametersOf(requireArguments().getString("url")) }

    lateinit var binding: YouTubePlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_youtubeplayerview, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        // The player view follows the screen's lifecycle and releases its web view with it.
        viewLifecycleOwner.lifecycle.addObserver(binding.playerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonBinding.root, YoutubeInsetsListener(this))
    }
}
