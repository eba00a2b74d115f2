/*
 * Second help page that lists two instruction sections, each a label followed by its numbered
 * steps read from string-array resources. setViews creates the adapter, attaches it to the
 * RecyclerView, and then showInstruction builds and submits the full list once.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvenix.app.R
import com.cyvenix.app.databinding.FragmentLoginHelp2Binding

class LoginHelpFragment2 : Fragment() {

    companion object {
        fun newInstance() = LoginHelpFragment2()

        /**
         * Numbers the steps from 1 in array order, so an array of three strings becomes steps 1, 2
         * and 3.
         */
        private fun Array<String>.toSteps() =
            mapIndexed { index, item -> InstructionRecyclerAdapter.InstructionStep(index + 1, item) }
    }

    private var binding: FragmentLoginHelp2Binding? = null

    private lateinit var instructionRecyclerAdapter: InstructionRecyclerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginHelp2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    private fun setViews() {
        // A new adapter is made each time the view is created, so it never outlives the
        // RecyclerView it is attached to.
        instructionRecyclerAdapter = InstructionRecyclerAdapter()
        binding?.fragmentLoginHelp2InstructionRecyclerView?.adapter = instructionRecyclerAdapter
        showInstruction()
    }

    private fun showInstruction() {
        // Each section's array is converted separately, so step numbering restarts at 1 for the
        // second label.
        instructionRecyclerAdapter.submitList(buildList {
            add(InstructionRecyclerAdapter.Label(getString(R.string.label_1)))
            addAll(resources.getStringArray(R.array.label_1_steps).toSteps())

            add(InstructionRecyclerAdapter.Label(getString(R.string.label_2)))
            addAll(resources.getStringArray(R.array.label_2_steps).toSteps())
        })
    }
}
