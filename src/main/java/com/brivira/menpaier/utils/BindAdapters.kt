/*
 * Lets layouts bind an avatar URL to an ImageView through Glide, which crops the image to a circle
 * and shows a placeholder while it loads.
 */
package com.brivira.menpaier.utils

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.brivira.menpaier.R
import creation.app.GlideApp

@BindingAdapter("avatar")
fun loadAvatar(imageView: ImageView, avatar: String?) {
    GlideApp.with(imageView)
            .load(avatar)
            .placeholder(R.drawable.ic_avatar_placeholder)
            .circleCrop()
            .into(imageView)
}
