package app.di

import android.app.Application

/** Hands the application to the ad layer. */
class AppHolder(val application: Application)
