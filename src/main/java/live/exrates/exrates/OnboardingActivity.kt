/*
 * Runs the onboarding pager and records when the user leaves it. onCreate reads the onboarding
 * flag from column 23 of the session row and attaches AdapterOnboarding to the ViewPager. The skip
 * text and the next button both write "1" to the "onboargins_status" setting and then open
 * LoadActivity with the same extra. The next button only leaves once it moves past index 6; before
 * that it advances the pager one page.
 */
package live.exrates.exrates

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import digital.antera.libra.reference.Alert

import live.exrates.exrates.service.Animatoo
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.onboarding.AdapterOnboarding

class OnboardingActivity : AppCompatActivity(){
    private lateinit var mViewPager: ViewPager
    private lateinit var textSkip : TextView
    private lateinit var SESSION: SessionDB
    private var ONBOARGINS_STATUS: String = ""
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        //SESSION init
        SESSION = SessionDB(this)
        val data : Cursor = SESSION.getOneData()
        //Loop get data
        while (data.moveToNext()) {
            // With several rows, the last row's value is kept; with none, the field stays empty.
            ONBOARGINS_STATUS = data.getString(23)
        }
        data.close()
        if (ONBOARGINS_STATUS == ""){
        }

        mViewPager = findViewById(R.id.viewPager)
        mViewPager.adapter = AdapterOnboarding(supportFragmentManager, this)
        textSkip = findViewById(R.id.text_skip)

        textSkip.setOnClickListener {
            // The result of the update only decides whether a log line is written. Navigation goes
            // ahead even if the write fails.
            if (SESSION.dbUpdateSettings("1", "onboargins_status")){
                Alert().Loge( "OFF ONBOARDING")

            }
            // finish() only schedules this activity to close, so the lines after it still start
            // LoadActivity and play the slide animation.
            finish()
            val intent = Intent(applicationContext, LoadActivity::class.java)
            intent.putExtra("onboarding_status", "1")
            startActivity(intent)
            Animatoo.animateSlideLeft(this)
        }

        findViewById<Button>(R.id.btn_next_step).setOnClickListener {
            // getItem(1) is the next index. On index 6 it yields 7, which is greater than 6, so
            // onboarding ends. On index 2 it yields 3, and the pager scrolls there smoothly.
            if (getItem(1)>6){
                if (SESSION.dbUpdateSettings("1", "onboargins_status")){
                    Alert().Loge("OFF ONBOARDING")
                }
                finish()
                val intent = Intent(applicationContext, LoadActivity::class.java)
                intent.putExtra("onboarding_status", "1")
                startActivity(intent)
                Animatoo.animateSlideLeft(this)
            }else {
                mViewPager.setCurrentItem(getItem(1), true)
            }
        }
    }

    /**
     * Returns the current pager index plus the offset; for example, index 4 with i = 1 gives 5.
     */
    private fun getItem(i : Int): Int{
        return  mViewPager.currentItem +  i
    }



}
