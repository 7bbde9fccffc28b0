package com.raldarel.android.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that keeps the soft input mode its window started with, for screens that change it for a while. */
abstract class AppCompatLifecycleLoggingActivity : AppCompatActivity() {

    var originalSoftInputMode: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalSoftInputMode = window.attributes.softInputMode
    }
}
