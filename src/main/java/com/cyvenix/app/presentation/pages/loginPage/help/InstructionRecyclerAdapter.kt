/*
 * Shows a mixed list of section labels and numbered instruction steps in a RecyclerView.
 * submitList replaces the whole list, getItemViewType picks a view type from each element's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the element to that
 * holder's bind through the private binder interface.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemInstructionLabelBinding
import com.cyvenix.app.databinding.ItemInstructionStepBinding

class InstructionRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_LABEL = 1
        private const val ITEM_TYPE_INSTRUCTION_STEP = 2
    }

    data class Label(
        val text: String
    )

    data class InstructionStep(
        val position: Int,
        val text: String,
    )

    private var items: List<Any> = emptyList()

    fun submitList(items: List<Any>) {
        this.items = items
        /**
         * No diff is computed, so every visible row is rebound after each submit.
         */
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The type is taken from the element's class, so the holder later bound at this position
        // always matches the element given to it.
        return when (items[position]) {
            is Label -> ITEM_TYPE_LABEL
            is InstructionStep -> ITEM_TYPE_INSTRUCTION_STEP
            else -> TODO("Not supported item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_TYPE_LABEL -> LabelViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_instruction_label, parent, false)
        )
        ITEM_TYPE_INSTRUCTION_STEP -> InstructionStepViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_instruction_step, parent, false)
        )
        else -> TODO("Not supported item")
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolderBinder<Any>)?.bind(items[position])
    }

    private interface ViewHolderBinder<T> {
        fun bind(item: T)
    }

    private class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ViewHolderBinder<Label> {

        private val binding = ItemInstructionLabelBinding.bind(itemView)

        override fun bind(item: Label) {
            binding.itemInstructionLabelTextView.text = item.text
        }
    }

    private class InstructionStepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ViewHolderBinder<InstructionStep> {

        private val binding = ItemInstructionStepBinding.bind(itemView)

        override fun bind(item: InstructionStep) {
            // The number is shown with a trailing period, so position 3 appears as "3.".
            binding.itemInstructionStepNumberTextView.text = "${item.position}."
            binding.itemInstructionStepTextView.text = item.text
        }
    }
}
