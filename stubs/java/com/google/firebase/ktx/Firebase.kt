package com.google.firebase.ktx

/** Stand-in for Firebase's entry object (no Firebase here); carries the `analytics` extension. */
object Firebase
