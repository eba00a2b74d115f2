/*
 * Shows the tutorial layout and hands off to the splash screen when the view model emits Finish.
 * onCreate inflates the binding and then starts collecting viewModel.effect through
 * collectOnResumed. On Finish, the activity opens SplashActivity and closes itself.
 */
package com.cyvenix.app.presentation.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyvenix.app.base.LifecycleEx
import com.cyvenix.app.databinding.ActivityTutorialBinding
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity

class TutorialActivity : AppCompatActivity(), LifecycleEx {

    companion object {
        /**
         * Starts the tutorial with a plain intent that carries no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TutorialActivity::class.java))
        }
    }

    private val viewModel: TutorialViewModel by viewModels()
    private var binding: ActivityTutorialBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setupEffectObserver()
    }

    private fun setupEffectObserver() {
        collectOnResumed(viewModel.effect) { event ->
            when (event) {
                Effect.Finish -> {
                    startActivity(Intent(this, SplashActivity::class.java))
                    // Finishing removes the tutorial from the back stack, so Back from splash does
                    // not return here.
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        binding = null
    }
}
