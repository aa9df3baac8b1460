package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.os.Bundle
import app.billing.SucculentPreferenceBilling
import app.listeners.SplashCountDownTimer
import androidx.appcompat.app.AppCompatActivity
import midatec.greeneryonwatch.natureplantwatchfaces.R

/** The phone app's launcher: shows the splash while SplashCountDownTimer runs, which then leads on. */
class SucculentSplashActivity : AppCompatActivity() {

    lateinit var preferenceBilling: SucculentPreferenceBilling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        SplashCountDownTimer(this, 3000L).start()
    }
}
