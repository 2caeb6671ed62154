package com.galdatec.hatch

import address.regions.UserProfile
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.account.UserSessionStore
import app.host.BackPressHandler
import com.galdatec.hatch.databinding.ActivityHatchBinding
import org.koin.android.ext.android.get

/**
 * The app's one activity: it hosts the navigation graph in R.id.nav_host.
 */
class HatchActivity : AppCompatActivity() {

    lateinit var binding: ActivityHatchBinding
        private set

    /** The signed-in user's profile, read when it is first needed. */
    val userProfileLazy: Lazy<UserProfile> = lazy { get<UserSessionStore>().getUserProfile() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, true, BackPressHandler(this))
    }
}
