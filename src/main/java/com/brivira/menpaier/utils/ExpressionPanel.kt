package com.brivira.menpaier.utils

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivira.menpaier.data.AppInfo
import creation.utils.getDp

/**
 * Fills the emoji panel with every key of Expression.static, eight a row, and a delete key last. A
 * tap puts the "[key]" text, drawn as its emoji, at input's cursor; delete removes the emoji or the
 * character before the cursor.
 */
fun expression(container: LinearLayout, input: EditText) {
    val keys = ArrayList(Expression.static.keys)
    container.removeAllViews()
    val recyclerView = RecyclerView(container.context)
    recyclerView.layoutManager = GridLayoutManager(container.context, 8)
    recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = keys.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(44))
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val holder = object : RecyclerView.ViewHolder(imageView) {}
            imageView.setOnClickListener {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val text = input.text
                val start = Math.max(Math.min(input.selectionStart, input.selectionEnd), 0)
                val end = Math.max(Math.max(input.selectionStart, input.selectionEnd), 0)
                if (position < keys.size) {
                    text.replace(start, end, Expression.getCharSequence(input.context, keys[position], input.textSize.toInt()))
                } else if (start != end) {
                    text.delete(start, end)
                } else if (start > 0) {
                    val before = text.substring(0, start)
                    val key = keys.firstOrNull { before.endsWith(it) }
                    text.delete(start - (key?.length ?: 1), start)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            if (position < keys.size) {
                imageView.setImageBitmap(Expression.getBitmap(imageView.context, keys[position], getDp(24)))
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_delete)
            }
        }
    }
    container.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

/**
 * Gives the emoji or more panel the height of the soft keyboard, so they swap without the list
 * moving; 250dp while no keyboard height is known.
 */
fun setExpressionHeight(panel: View) {
    val keyboardHeight = AppInfo.keyboardHeight
    panel.layoutParams = panel.layoutParams.apply {
        height = if (keyboardHeight > 0) keyboardHeight else getDp(250)
    }
}
