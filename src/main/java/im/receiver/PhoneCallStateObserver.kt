package im.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.TelephonyManager
import creation.app.App

/**
 * Follows the phone's own calls, so that an IM call is not put through while the phone is ringing
 * or in a call. The state comes from the PHONE_STATE broadcast, which the single instance listens to
 * from its creation on.
 */
class PhoneCallStateObserver private constructor() {

    enum class PhoneCallStateEnum {
        IDLE,
        // ringing
        INCOMING_CALL,
        // in a call this phone dialled
        DIALING_OUT,
        // in a call this phone answered
        DIALING_IN
    }

    var phoneCallState = PhoneCallStateEnum.IDLE
        private set

    /**
     * state is one of TelephonyManager's EXTRA_STATE values; anything else counts as idle.
     */
    fun onCallStateChanged(state: String?) {
        phoneCallState = when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> PhoneCallStateEnum.INCOMING_CALL
            // Off hook after ringing means the call was answered, otherwise it was dialled here.
            TelephonyManager.EXTRA_STATE_OFFHOOK ->
                if (phoneCallState == PhoneCallStateEnum.INCOMING_CALL || phoneCallState == PhoneCallStateEnum.DIALING_IN)
                    PhoneCallStateEnum.DIALING_IN
                else PhoneCallStateEnum.DIALING_OUT
            else -> PhoneCallStateEnum.IDLE
        }
    }

    companion object {
        private val observer: PhoneCallStateObserver by lazy {
            PhoneCallStateObserver().apply {
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        if (intent?.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                            onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                        }
                    }
                }
                val filter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                if (Build.VERSION.SDK_INT >= 33) {
                    App.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    App.context.registerReceiver(receiver, filter)
                }
            }
        }

        @JvmStatic
        fun getInstance(): PhoneCallStateObserver = observer
    }
}
