/*
 * Lets a tester edit the API base address held in AppInfo.testApi. The field starts with the
 * stored address or a default. Each edit either stores the text or clears the setting.
 */
package com.brivira.menpaier.view

import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityTestBinding
import creation.utils.isUrl
import kotlinx.android.synthetic.main.activity_test.*

class TestActivity : BaseActivity() {

    override fun bindView() {
        this.bindView<ActivityTestBinding>(R.layout.activity_test).let {
            it.activity = this@TestActivity
        }
    }

    override fun initialize() {
        et_api.let {
            // The default address is only shown here; it is not stored until the text changes.
            it.setText(if (AppInfo.testApi.isNotBlank()) AppInfo.testApi else "http://api2.app.example/")
            // The caret uses the stored length, so it sits at 0 when the default is shown.
            it.setSelection(AppInfo.testApi.length)
        }
    }

    fun apiTextChanged() {
        et_api.text.toString().let {
            if (it.isUrl()) {
                AppInfo.testApi = it
            } else {
                // Text that fails isUrl clears the setting; the last valid address is not kept.
                AppInfo.testApi = ""
            }
        }
    }
}
