// Stand-in for the app's obfuscated string decoder String.s(key) (R8 placed it under Glide's
// package name; its code is not part of the sources). It decodes nothing: every answer is empty.
package com.bumptech.glide

@Suppress("UNUSED_PARAMETER")
fun String.s(key: String): String = ""
