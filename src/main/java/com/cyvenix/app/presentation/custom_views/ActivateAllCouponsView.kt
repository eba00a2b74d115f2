/*
 * Drives an "activate all coupons" button through a MotionLayout scene whose states stand for the
 * steps of one activation run. A click while logged in sets the in-progress flag, tells the
 * interactor and calls updateActivationState, which maps each CouponActivationStatus onto a scene
 * state. The transition listener then restyles the button as each state starts and completes. The
 * host reports the outcome by calling updateActivationState again. The run ends, clearing the
 * flag, only when the scene completes button_hidden after success or
 * activation_with_errors_completed after errors.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewActivateAllCouponsBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsProductCodeEvent
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.Log

/**
 * Implemented with MotionLayout to support the transition scene.
 * Coupons activation process is stateful process with different states.
 * The view will be put to different states depending on completion succes or fail to complete activation process.
 */
class ActivateAllCouponsView     @JvmOverloads constructor( context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0): MotionLayout(context, attributeSet, defStyleRes) {

    /**
     * Inflated with this view as parent and attached at once; activateAllMotionLayout inside it is
     * the layout whose states all the code below reads and drives.
     */
    private val binding = ViewActivateAllCouponsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * True from an accepted click until button_hidden or activation_with_errors_completed is
     * reached, and while true further clicks are ignored. Every change is forwarded to
     * interactor.onActivationStatusChange.
     */
    private var couponActivationProcessIsOngoing = false
    var source = AnalyticsDictionary.HOME

    /**
     * Outcomes the host passes to updateActivationState; FINISHED_WITH_ERRORS and FAILED both lead
     * to the same error state.
     */
    enum class CouponActivationStatus {
        START,
        IN_PROGRESS,
        FINISHED_SUCCESSFULlY,
        FINISHED_WITH_ERRORS,
        FAILED
    }

    init {
        setListeners()
    }

    /**
     * When null, no callbacks run, and the in-progress state shows no loader because the null-safe
     * call never equals true.
     */
    var interactor: Interactor? = null
    var view: View? = null

    interface Interactor {
        /**
         * Called when the transition to the in-progress state starts; returning false keeps the
         * loader hidden, and the default returns true.
         */
        fun onActivateAllClick(): Boolean {
            return true
        }

        fun onActivateAllSuccess()
        fun onActivationStatusChange(activationActive: Boolean)
    }

    private fun setListeners() {
        binding.activateAllMotionLayout.setTransitionListener(object : TransitionListener {

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                Log.i("Transition trigger")
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                Log.i("Transition change")
            }


            // Applies the look of the target state as soon as a transition toward it begins, so
            // the change shows during the animation and not only at its end.
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                when (endId) {
                    R.id.before_activation -> {
                        binding.activateAllProgress.visibility = View.INVISIBLE
                        binding.activateAllButtonContainer.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.button_rounded_filled)
                        binding.activateAllTextview.text = "${IMEx.context().getString(R.string.button_activate_all)}"
                    }
                    R.id.in_progress_of_activation -> {
                        Log.i("Start")
                        // The interactor's answer decides only whether the animated loader is
                        // shown; the transition itself goes on either way.
                        if (interactor?.onActivateAllClick() == true) {
                            binding.activateAllProgress.visibility = View.VISIBLE
                            Glide.with(IMEx.context()) //passing context
                                .load(R.drawable.loader_animated)
                                .into(binding.activateAllProgress)
                        }
                    }
                    R.id.succesfully_activated -> {
                        Log.i("Progress")
                        binding.activateAllButtonContainer.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.button_rounded_filled_green)
                        binding.activateAllTextview.text = "${IMEx.context().getString(R.string.all_coupons_active)}"
                        Glide.with(IMEx.context()) //passing context
                            .load(R.drawable.ic_lec_ok)
                            .into(binding.activateAllProgress)
                    }
                    R.id.activtion_with_errors -> {
                        binding.activateAllButtonContainer.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.button_rounded_filled_red)
                        // Left empty while animating; the error text is set only once this state
                        // completes, below.
                        binding.activateAllTextview.text = ""
                        Glide.with(IMEx.context()) //passing context
                            .load(R.drawable.ic_lec_error)
                            .into(binding.activateAllProgress)
                    }
                }
            }

            // Final styling once a state is reached; the two ending states also schedule the steps
            // that clear the in-progress flag.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.before_activation -> {
                        binding.activateAllProgress.visibility = View.INVISIBLE
                        binding.activateAllButtonContainer.background =
                            ContextCompat.getDrawable(IMEx.context(), R.drawable.button_rounded_filled)
                        binding.activateAllTextview.text =
                            "${IMEx.context().getString(R.string.button_activate_all)}"
                    }
                    R.id.succesfully_activated -> {
                        binding.activateAllButtonContainer.background =
                            ContextCompat.getDrawable(
                                IMEx.context(),
                                R.drawable.button_rounded_filled_green
                            )
                        binding.activateAllTextview.text =
                            "${IMEx.context().getString(R.string.all_coupons_active)}"
                        Glide.with(IMEx.context()) //passing context
                            .load(R.drawable.ic_lec_ok)
                            .into(binding.activateAllProgress)
                        // After one second on the success state, moves on to button_hidden, whose
                        // completion below finishes the run. Handler() uses the looper of the
                        // thread running this listener.
                        Handler().postDelayed({
                            binding.activateAllMotionLayout.transitionToState(R.id.button_hidden)
                        }, 1000)
                    }
                    R.id.activtion_with_errors -> {
                        binding.activateAllButtonContainer.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.button_rounded_filled_red)
                        binding.activateAllTextview.text = "${IMEx.context().getString(R.string.not_all_coupons_actived)}"
                        Glide.with(IMEx.context()) //passing context
                            .load(R.drawable.ic_lec_error)
                            .into(binding.activateAllProgress)
                    }
                    R.id.activation_with_errors_completed -> {
                        // Two seconds after this state is reached, the view goes back to START and
                        // the flag is cleared, so a new click is accepted again.
                        Handler().postDelayed({
                            // return to default state
                            updateActivationState(CouponActivationStatus.START)
                            couponActivationProcessIsOngoing = false
                            interactor?.onActivationStatusChange(couponActivationProcessIsOngoing)
                        }, 2000)
                    }
                    R.id.button_hidden -> {
                        // End of a successful run: the interactor hears onActivateAllSuccess
                        // before the flag is cleared and reported.
                        interactor?.onActivateAllSuccess()
                        couponActivationProcessIsOngoing = false
                        interactor?.onActivationStatusChange(couponActivationProcessIsOngoing)
                    }
                }
            }
        })

        // Entry point of a run. Logged-out users get an info dialog instead, and a logged-in click
        // during a run does nothing.
        binding.activateAllButtonContainer.setOnClickListener {
            if(User.isLoggedIn()){
                if(!couponActivationProcessIsOngoing){
                    AnalyticsManager.logCouponEvent(AnalyticsProductCodeEvent.ACTIVATE_COUPON_ACTIVATE_ALL_COUPONS)
                    // The flag is set and reported before the transition starts, so
                    // onActivationStatusChange(true) reaches the interactor ahead of
                    // onActivateAllClick.
                    couponActivationProcessIsOngoing = true
                    interactor?.onActivationStatusChange(couponActivationProcessIsOngoing)
                    updateActivationState(CouponActivationStatus.IN_PROGRESS)
                }

            } else {
                InfoDialog.create(IMEx.context().getString(R.string.coupons_accept_info_fallback)).show(IM.activity() as AppCompatActivity)
            }
        }

    }

    /**
     * Only maps a status to a scene state; all styling and callbacks follow from the transition
     * listener. Calling it with START is how the error path resets the button.
     */
    fun updateActivationState(state: CouponActivationStatus) {
        val activationLayout = binding.activateAllMotionLayout
        if (state == CouponActivationStatus.START) {
            activationLayout.transitionToState(R.id.before_activation)

        } else if (state == CouponActivationStatus.IN_PROGRESS) {
            activationLayout.transitionToState(R.id.in_progress_of_activation)

        } else if (state == CouponActivationStatus.FINISHED_SUCCESSFULlY) {
            activationLayout.transitionToState(R.id.succesfully_activated)

        } else if (state == CouponActivationStatus.FINISHED_WITH_ERRORS) {
            activationLayout.transitionToState(R.id.activtion_with_errors)

        } else if (state == CouponActivationStatus.FAILED) {
            // FAILED uses the same scene state as FINISHED_WITH_ERRORS, so both look and end the
            // same way.
            activationLayout.transitionToState(R.id.activtion_with_errors)
        }
    }


    /**
     * Puts the view back to the default state.
     */
    fun returnToDefaultState() {
        // Applies the default look at once instead of waiting for the transition to
        // before_activation to start. It leaves couponActivationProcessIsOngoing unchanged, so a
        // run still marked ongoing keeps blocking clicks.
        binding.activateAllProgress.visibility = View.INVISIBLE
        binding.activateAllButtonContainer.background =
            ContextCompat.getDrawable(IMEx.context(), R.drawable.button_rounded_filled)
        binding.activateAllTextview.text =
            "${IMEx.context().getString(R.string.button_activate_all)}"
        binding.activateAllMotionLayout.transitionToState(R.id.before_activation)
    }
}
